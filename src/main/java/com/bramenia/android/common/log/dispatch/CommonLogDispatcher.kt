package com.bramenia.android.common.log.dispatch

import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.CommonLogConfig
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.utils.TimeUtils
import com.bramenia.android.common.log.utils.checkIntegrity
import com.bramenia.android.common.log.utils.toCommonLogByteArray
import com.bramenia.android.common.state.CommonState
import com.bramenia.android.common.state.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

/**
 * CommonLog dispatch: cache and upload logs.
 *
 * The actions run in a CoroutineScope on [Dispatchers.Default], and network requests are made on
 * [Dispatchers.IO].
 *
 * It has a Channel (channel) as cache of actions.
 * There are 3 possible actions: 1. Add a new log. 2. Update CommonState. 3. Trigger log-uploading.
 *
 * The aggregated logs in [Store] are limited by its available space, and a single serialized log
 * must not exceed [singleLogMaxSize].
 *
 * Data whose upload failed is persisted by [Persister] and its upload is retried periodically.
 * Outdated persisted data is cleared on creation.
 */
class CommonLogDispatcher constructor(
  private val store: Store,
  private val uploader: Uploader,
  private val persister: Persister,
  commonStateObservable: Observable<CommonState>,
  private val singleLogMaxSize: Int = DefaultConfig.singleLogMaxSize,
  private val cacheCapacity: Int = DefaultConfig.cacheCapacity,
  private val cacheUploadInterval: Long = DefaultConfig.cacheUploadInterval,
  private val retryQuantity: Int = DefaultConfig.retryQuantity,
  private val retryUploadInterval: Long = DefaultConfig.retryUploadInterval,
  private val persistOutdatedThreshold: Long = DefaultConfig.persistOutdatedThreshold
) : CoroutineScope by CoroutineScope(Dispatchers.Default) {
  private val timer = Timer("CommonLogTimer", true)

  /**
   * The channel is unlimited, so trySend never suspends and actions keep the order they were sent.
   */
  private val channel by lazy { Channel<CacheAction>(Channel.UNLIMITED) }
  private val persisterMutex by lazy { Mutex() }

  private var needToUpdateHeader = false
  private lateinit var currentHeader: ByteArray

  init {
    cleanData()

    commonStateObservable.subscribe {
      // The first state only seeds the header; later states go through the channel so they are
      // ordered against logs already queued.
      if (!::currentHeader.isInitialized) {
        currentHeader = it.toCommonLogByteArray()
      } else {
        sendToChannel(UpdateHeader(it))
      }
    }

    // Interval scheduler to trigger logs upload
    timer.scheduleAtFixedRate(object : TimerTask() {
      override fun run() {
        sendToChannel(TriggerCacheUploading)
      }
    }, 0L, cacheUploadInterval)

    timer.scheduleAtFixedRate(object : TimerTask() {
      override fun run() {
        uploadFromPersister()
      }
    }, retryUploadInterval, retryUploadInterval)

    processCache()
  }

  fun add(log: CommonLog) {
    sendToChannel(AddLog(log))
  }

  fun dispose() {
    timer.cancel()
    channel.close()
    // Cancels the scope, which stops processCache and any uploads still running.
    cancel()
  }

  /**
   * A caller or timer thread is never blocked, and actions reach the channel in the order sent.
   */
  private fun sendToChannel(action: CacheAction) {
    channel.trySend(action)
  }

  /**
   * Runs as a single consumer, so header updates, log additions and cache uploads are applied
   * strictly in the order they were sent and never interleave.
   */
  private fun processCache() = launch {
    for (action in channel) {
      when (action) {
        is UpdateHeader -> updateHeader(action.commonState)
        is AddLog -> addLog(action.commonLog)
        TriggerCacheUploading -> triggerCacheUploading()
      }
    }
  }

  private suspend fun updateHeader(commonState: CommonState) {
    withContext(Dispatchers.Default) {
      currentHeader = commonState.toCommonLogByteArray()
      needToUpdateHeader = true
    }
  }

  private suspend fun addLog(log: CommonLog) {
    withContext(Dispatchers.Default) {
      val entry = log.toEntry()
      // Out of single log max size.
      if (entry.serializedSize > singleLogMaxSize) {
        CommonLogConfig.badCaseNotifier?.onSingleLogSizeExceed(entry.url)
        return@withContext
      }

      /**
       * Store header if newHeader updates.
       */
      val needHeader = (needToUpdateHeader || (store.isEmpty()))
      val bs: ByteArray = entry.toCommonLogByteArray()
      if(needHeader) {
        /**
         * Out of memory max limit.
         */
        if (!store.hasEnoughSpace(currentHeader.size + bs.size)) {
          CommonLogConfig.badCaseNotifier?.onLogCacheSizeExceed()
          return@withContext
        }

        store.add(currentHeader)
        store.add(bs)
        // Cleared only once the header is stored; if the store is full, the next accepted log
        // writes the header instead.
        needToUpdateHeader = false
      } else {
        if (!store.hasEnoughSpace(bs.size)) {
          CommonLogConfig.badCaseNotifier?.onLogCacheSizeExceed()
          return@withContext
        }
        store.add(bs)
      }
    }
  }

  private fun triggerCacheUploading() {
    store.popAll()?.let { uploadCacheData(it) }
  }

  /**
   * Upload logs data:
   * 1. if upload failed: persist the data.
   * 2. else/succeeded: do nothing.
   */
  private fun uploadCacheData(data: ByteArray) = launch(Dispatchers.IO) {
    data.checkIntegrity()
    when (uploader.upload(data)) {
      Uploader.Result.FAIL -> {
        // The mutex keeps put, peek, remove and cleanup from running on the persister at the same
        // time across IO coroutines.
        persisterMutex.withLock {
          persister.put(data)
        }
      }
      else -> {}
    }
  }

  /**
   * Retry uploading persisted data
   * if succeeded or errored: remove the uploaded entries.
   */
  private fun uploadFromPersister() = launch(Dispatchers.IO) {
    val pair = persisterMutex.withLock {
      persister.peek(retryQuantity, cacheCapacity)
    }
    pair.first?.let {
      // These entry ids come from the same peek as the data, so only the entries that were uploaded
      // get removed.
      val entryIds = pair.second
      it.checkIntegrity()
      when(uploader.upload(it)) {
        // FAIL keeps the entries for the next retry, while SUCCESS and ERROR both remove them, so
        // a batch that errors is not retried.
        Uploader.Result.SUCCESS, Uploader.Result.ERROR-> {
          persisterMutex.withLock {
            persister.remove(entryIds)
          }
        }
        else -> {}
      }
    }
  }

  /**
   * Clear outdated persisted data.
   */
  private fun cleanData() = launch(Dispatchers.IO) {
    // The persistence threshold is passed as a negative offset, so the cutoff lies that far before
    // now.
    val cutoffTime = TimeUtils.floorToBeginDateWithOffset(-persistOutdatedThreshold)
    persisterMutex.withLock{
      persister.clearOutdatedData(cutoffTime)
    }
  }
}
