/*
 * Buffers serialized tracking records in an in-memory cache, uploads them in batches, and keeps
 * failed batches in persistent storage for later retries. Two daemon timers push trigger actions
 * into two channels, and each channel is drained by its own coroutine, so cache actions run
 * strictly one after another and storage retries run one at a time. The cache path writes to
 * storage when an upload fails and the retry path reads and deletes from it, so every storage call
 * takes the same mutex.
 */
package com.bramenia.android.frog.dispatch

import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.cache.DataCache
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.persistence.Storage
import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.frog.upload.Uploader
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.frog.utils.serializeAsField
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 管理各个buffer，包括内存缓存、文件储存。其中文件储存用于持久化无法上传的数据，也包括旧版本本地缓存值传至后端
 *
 * 1. 对于cache，通过Channel串行处理各个操作
 * 2. 对于storage，读写通过Mutex保护
 */
internal class Dispatcher(
        private val cache: DataCache,
        private val uploader: Uploader,
        private val storage: Storage,
        private val config: FrogConfig
) : CoroutineScope by CoroutineScope(Dispatchers.Default) {
    /**
     * Daemon timer, so it never keeps the process alive on its own; dispose cancels both scheduled
     * tasks.
     */
    private val timer = Timer("FrogTimer", true)

    /**
     * Unlimited capacity means trySend from the timer, sendData or flush never fails for lack of
     * room, so no record or trigger is lost to back-pressure.
     */
    private val cacheChannel = Channel<CacheAction>(Channel.UNLIMITED)

    /**
     * Capacity 1 makes retry triggers coalesce: while one is still pending, further timer ticks
     * fail their trySend and are dropped instead of piling up.
     */
    private val storageChannel = Channel<StorageAction>(1)
    private val storageMutex = Mutex()

    init {
        setupTimers()

        // Legacy data is queued before the consumer coroutine starts; the channel buffers it, so
        // it becomes the first cache action handled.
        handleLegacyCacheData()
        handleCacheActions()
        handleStorageActions()
    }

    /**
     * Only stops the periodic triggers; the channels and consumer coroutines stay alive, so
     * sendData and flush still work afterwards.
     */
    fun dispose() = timer.cancel()

    private fun setupTimers() {
        // When uploadLegacyCacheWhenStartUp is set, the first cache upload fires at delay 0;
        // otherwise the first one waits a full cacheUploadInterval.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                cacheChannel.trySend(CacheAction.TriggerCacheUploading)
            }
        }, if (config.uploadLegacyCacheWhenStartUp) 0 else config.cacheUploadInterval, config.cacheUploadInterval)

        // The retry timer always waits a full retryUploadInterval before its first tick.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                storageChannel.trySend(StorageAction.TriggerStorageUploading)
            }
        }, config.retryUploadInterval, config.retryUploadInterval)
    }

    private fun handleLegacyCacheData() {
        cache.legacyData?.let {
            cacheChannel.trySend(CacheAction.UploadCacheData(it))
            // Cleared after queuing so the same bytes cannot be queued a second time.
            cache.legacyData = null
        }
    }

    private fun handleCacheActions() = launch {
        for (action in cacheChannel) {
            when (action) {
                is CacheAction.AddData -> addDataToCache(action.data)
                is CacheAction.UploadCacheData -> uploadCacheData(action.data)
                CacheAction.TriggerCacheUploading -> triggerCacheUploading()
            }
        }
    }

    fun sendData(data: FrogProto.Frog) {
        cacheChannel.trySend(CacheAction.AddData(data))
    }

    fun flush() {
        cacheChannel.trySend(CacheAction.TriggerCacheUploading)
    }

    private suspend fun addDataToCache(data: FrogProto.Frog) = withContext(Dispatchers.Default) {
        val serializedData = data.serializeAsField()
        // 如果封装接下来的数据会造成超容量，则先取出缓存进行上传
        if (!cache.hasEnough(serializedData.size)) {
            // Emptying the cache first lets the new record go into a fresh buffer; if append still
            // returns false, the record is only logged and not kept anywhere.
            triggerCacheUploading()
        }

        if (cache.append(serializedData))
            FrogDebugLogger.info("Append data to cache.") { proto(data) }
        else
            FrogDebugLogger.error("Append data to cache failed!") { proto(data) }
    }

    private suspend fun triggerCacheUploading() = withContext(Dispatchers.IO) {
        // 取出所有缓存数据封装进protobuf进行上传
        uploadCacheData(cache.popAll() ?: return@withContext)
    }

    private suspend fun uploadCacheData(data: ByteArray) {
        withContext(Dispatchers.IO) {
            val packet = FrogPacket(data)
            FrogDebugLogger.info("Take out cache data to upload.") { packet(packet) }
            // FAIL keeps the packet in storage for a retry, while ERROR drops it outright.
            when (uploader.upload(packet)) {
                // 上传失败，将数据包保存到备份文件中等待之后的再上传
                Uploader.Result.FAIL -> {
                    FrogDebugLogger.info("Upload cache data failed, save to storage.") { packet(packet) }
                    storageMutex.withLock {
                        storage.put(packet)
                    }
                }

                Uploader.Result.SUCCESS -> {
                    FrogDebugLogger.info("Upload cache data success.") { packet(packet) }
                }

                Uploader.Result.ERROR -> {
                    FrogDebugLogger.info("Upload cache data encounter error, drop it") { packet(packet) }
                }
            }
        }
    }

    private fun handleStorageActions() = launch {
        for (action in storageChannel) {
            when (action) {
                StorageAction.TriggerStorageUploading -> triggerStorageUploading()
            }
        }
    }

    private suspend fun triggerStorageUploading() = withContext(Dispatchers.IO) {
        // Peek takes at most retryQuantity records and retryCapacity bytes without removing them.
        // The lock is released before the upload, so the cache path can still write failed packets
        // while this one is in flight.
        val (packet, token) = storageMutex.withLock {
            storage.peek(config.retryQuantity, config.retryCapacity)
        }
        if (packet == null)
            return@withContext
        FrogDebugLogger.info("Take out storage data to upload.") { packet(packet) }
        uploadFromStorage(packet, token)
    }

    private suspend fun uploadFromStorage(packet: FrogPacket, token: Storage.PeekToken) {
        withContext(Dispatchers.IO) {
            when (uploader.upload(packet)) {
                // 上传成功将数据从备用文件中清除
                Uploader.Result.SUCCESS -> {
                    FrogDebugLogger.info("Upload storage data success.") { packet(packet) }
                    storageMutex.withLock {
                        // The token deletes only the records that were peeked, leaving any packets
                        // stored since then.
                        storage.deleteByPeekToken(token)
                    }
                }

                Uploader.Result.FAIL -> {
                    // 上传失败，继续保留在备用文件中
                    FrogDebugLogger.info("Upload storage data failed.") { packet(packet) }
                }

                Uploader.Result.ERROR -> {
                    FrogDebugLogger.info("Upload storage data encounter error, drop it") { packet(packet) }
                    // 坏包直接从备用文件中删除
                    storageMutex.withLock {
                        storage.deleteByPeekToken(token)
                    }
                }
            }
        }
    }


    /**
     * Actions with no payload are objects, so a trigger carries no state and one instance serves
     * every send.
     */
    private sealed class CacheAction {
        class AddData(val data: FrogProto.Frog) : CacheAction()
        class UploadCacheData(val data: ByteArray) : CacheAction()

        object TriggerCacheUploading : CacheAction()
    }

    private sealed class StorageAction {
        object TriggerStorageUploading : StorageAction()
    }
}
