package com.bramenia.android.carp.dispatcher

import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.CarpConfig
import com.bramenia.android.carp.proto.CarpProto
import com.bramenia.android.carp.utils.CarpInnerLogger
import com.bramenia.android.carp.utils.toCarpByteArray
import com.bramenia.android.common.state.CommonState
import com.bramenia.android.common.state.Observable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Timer
import java.util.TimerTask

/**
 * Carp dispatch: caches entries in [store] and uploads them.
 *
 * Header updates, new entries and the upload trigger go through one channel, so they are applied
 * in order by a single consumer. Every [CarpConfig.cacheUploadInterval] the cache is uploaded; a
 * batch whose upload fails is persisted by [persister] and retried every
 * [CarpConfig.retryUploadInterval]. Outdated persisted data is cleared on creation. Throwables go
 * to [Carp.reportException].
 */
internal class CarpDispatcher(
    private val store: Store,
    private val uploader: Uploader,
    private val persister: Persister,
    observable: Observable<CommonState>,
    private val config: CarpConfig,
) : CoroutineScope by CoroutineScope(
    SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> Carp.reportException(e) }
) {
    private sealed class Action
    private class UpdateHeader(val commonState: CommonState) : Action()
    private class AddEntry(val entry: CarpProto.Entry) : Action()
    private object TriggerCacheUploading : Action()

    private val timer = Timer("CarpTimer", true)
    private val channel = Channel<Action>(Channel.UNLIMITED)
    private val persisterMutex = Mutex()

    private var needToUpdateHeader = false
    private lateinit var currentHeader: ByteArray

    init {
        cleanData()

        observable.subscribe {
            // The first state only seeds the header; later states are ordered against queued entries.
            if (!::currentHeader.isInitialized) {
                currentHeader = it.toCarpByteArray()
            } else {
                sendToChannel(UpdateHeader(it))
            }
        }

        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                sendToChannel(TriggerCacheUploading)
            }
        }, 0L, config.cacheUploadInterval)

        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                uploadFromPersister()
            }
        }, config.retryUploadInterval, config.retryUploadInterval)

        processCache()
    }

    fun add(entry: CarpProto.Entry) {
        sendToChannel(AddEntry(entry))
    }

    fun dispose() {
        timer.cancel()
        channel.close()
        cancel()
    }

    private fun sendToChannel(action: Action) {
        channel.trySend(action)
    }

    private fun processCache() = launch {
        for (action in channel) {
            runCatching {
                when (action) {
                    is UpdateHeader -> {
                        currentHeader = action.commonState.toCarpByteArray()
                        needToUpdateHeader = true
                    }
                    is AddEntry -> addEntry(action.entry)
                    TriggerCacheUploading -> store.popAll()?.let { uploadCacheData(it) }
                }
            }.onFailure(Carp::reportException)
        }
    }

    /**
     * The header goes first when it changed or the store is empty; an entry that does not fit is
     * dropped.
     */
    private fun addEntry(entry: CarpProto.Entry) {
        val bs = entry.toCarpByteArray()
        val needHeader = needToUpdateHeader || store.isEmpty()
        val size = if (needHeader) currentHeader.size + bs.size else bs.size
        if (!store.hasEnoughSpace(size)) {
            CarpInnerLogger.logError("Carp cache is full! Drop log item. (url: ${entry.url})")
            return
        }
        if (needHeader) {
            store.add(currentHeader)
            needToUpdateHeader = false
        }
        store.add(bs)
    }

    /**
     * A failed upload is persisted for retry.
     */
    private fun uploadCacheData(data: ByteArray) = launch(Dispatchers.IO) {
        if (uploader.upload(data) == Uploader.Result.FAIL) {
            persisterMutex.withLock {
                persister.put(data)
            }
        }
    }

    /**
     * Retries persisted data; the uploaded rows are removed on SUCCESS and on ERROR.
     */
    private fun uploadFromPersister() = launch(Dispatchers.IO) {
        val (data, ids) = persisterMutex.withLock {
            persister.peek(config.retryQuantity, config.cacheCapacity)
        }
        if (ids.isEmpty()) return@launch
        when (uploader.upload(data)) {
            Uploader.Result.SUCCESS, Uploader.Result.ERROR -> persisterMutex.withLock {
                persister.remove(ids)
            }
            else -> {}
        }
    }

    private fun cleanData() = launch(Dispatchers.IO) {
        persisterMutex.withLock {
            persister.clearOutdatedData(System.currentTimeMillis() - config.outdatedThreshold)
        }
    }
}

/**
 * Encodes the common state, together with its extension entries, as a Carp header.
 */
internal fun CommonState.toCarpByteArray(): ByteArray {
    // The map keeps insertion order, so the header lists the built-in keys first, then any new
    // extension keys.
    val kv = mutableMapOf(
        "userId" to userId.toString(),
        "YFD_U" to deviceId,
        "hostProductId" to hostProductId.toString(),
        "osVersion" to osVersion,
        "hostAppVersion" to hostAppVersion,
        "model" to model,
        "manufacturer" to manufacturer,
        "appHubBuildId" to appHubBuildId,
    )
    // Extension entries go in last, so an extension key such as "userId" replaces the built-in
    // value.
    kv.putAll(extension)
    return CarpProto.Header
        .newBuilder()
        .addAllKeyValues(
            kv.map { (key, value) ->
                CarpProto.KeyValue.newBuilder()
                    .setKey(key)
                    .setValue(value)
                    .build()
            }
        )
        .build()
        .toCarpByteArray()
}
