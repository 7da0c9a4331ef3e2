/*
 * Acts as the process-wide entry point that sends each log record either to offline storage or to
 * an upload dispatcher. start runs setup on a background coroutine under a mutex. It waits for the
 * first CommonState to get the product id and device id, then builds the store, uploader,
 * persister, dispatcher and offline storage, and only then marks the client as initialized. Until
 * that flag is set, log keeps records in a bounded stash, and the first log call after setup
 * replays them before its own record. stop drops the dispatcher and clears the flag, so later
 * records are stashed again and start can run once more.
 */
package com.bramenia.android.common.log

import android.app.Application
import android.content.Context
import com.bramenia.android.common.log.dispatch.CommonLogDispatcher
import com.bramenia.android.common.log.dispatch.Persister
import com.bramenia.android.common.log.dispatch.Store
import com.bramenia.android.common.log.dispatch.Uploader
import com.bramenia.android.common.log.offline.OfflineStorage
import com.bramenia.android.common.log.persist.CommonLogPersister
import com.bramenia.android.common.log.seqId.SeqIdGenerator
import com.bramenia.android.common.log.seqId.SimpleSeqIdGenerator
import com.bramenia.android.common.log.store.StoreFactory
import com.bramenia.android.common.log.upload.CommonLogUploader
import com.bramenia.android.common.log.utils.InnerLogger
import com.bramenia.android.common.log.utils.RequestCommonParams
import com.bramenia.android.common.state.CommonState
import com.bramenia.android.common.state.Observable
import java.io.File
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object CommonLogClient {

    /**
     * Both start and log hand their work to this scope, so they return before that work has run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Serializes concurrent start calls, so only one of them can pass the inited check and build
     * the components.
     */
    private val mutex = Mutex()

    private var whiteListConfig: WhiteListConfig? = null
    internal lateinit var seqIdGenerator: SeqIdGenerator
    private var dispatcher: CommonLogDispatcher? = null
    private var offlineStorage: OfflineStorage? = null

    internal lateinit var syncClock: ICommonLogClock

    /**
     * Set only after every component is built, so during the first start log never reaches addLog
     * while the dispatcher is still null.
     */
    private val inited = AtomicBoolean(false)
    private val isWhiteListEnabled = AtomicBoolean(false)

    /**
     * Holds records logged before setup; push adds at the head, so the head always holds the
     * newest record.
     */
    private val stashArea = LinkedList<CommonLog>()
    private val stashLimit = DefaultConfig.stashCacheLimit

    @Deprecated("Downgrade flag is no more effect", ReplaceWith("start(application, syncClock, commonStateObservable, isOnline)"))
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun start(
        application: Application, syncClock: ICommonLogClock,
        commonStateObservable: Observable<CommonState>,
        isOnline: Boolean, downgraded: Boolean,
    ) {
        start(application, syncClock, commonStateObservable, isOnline)
    }

    @JvmStatic
    fun start(
        application: Application, syncClock: ICommonLogClock,
        commonStateObservable: Observable<CommonState>, isOnline: Boolean
    ) {
        // Internal logging is turned on only when not in online mode.
        InnerLogger.enabled = !isOnline
        coroutineScope.launch {
            mutex.withLock {
                if (!inited.get()) {
                    this@CommonLogClient.syncClock = syncClock

                    // Suspends this coroutine, still holding the mutex, until the observable emits
                    // its first state.
                    val (productId, udid) = commonStateObservable.getProductIdAndUdid()
                    val requestCommonParams = RequestCommonParams(productId, udid, "2.6.0")

                    startCommonLog(application, commonStateObservable, isOnline, requestCommonParams)
                    inited.set(true)
                } else {
                    InnerLogger.logError("CommonLog had already initialized!")
                }
            }
        }
    }

    @JvmStatic
    fun setWhiteListEnabled(enabled: Boolean) {
        isWhiteListEnabled.set(enabled)
    }

    @JvmStatic
    fun setWhiteListConfig(whiteListConfig: WhiteListConfig) {
        this.whiteListConfig = whiteListConfig
    }

    @JvmStatic
    fun getOfflineLogFiles(application: Application, startTime: Long, endTime: Long): List<File> {
        return OfflineStorage.getLogFiles(application, startTime, endTime)
    }

    private fun startCommonLog(
        application: Application,
        commonStateObservable: Observable<CommonState>,
        isOnline: Boolean,
        requestCommonParams: RequestCommonParams,
    ) {
        val store = StoreFactory.createStore(application, isOnline)
        val uploader = CommonLogUploader(CommonLogHost.getServiceUrl(application, isOnline, requestCommonParams))
        val persister = CommonLogPersister(application, isOnline)
        // The store also serves as the sequence id source when it implements SeqIdGenerator;
        // otherwise a SimpleSeqIdGenerator is used.
        seqIdGenerator = store as? SeqIdGenerator ?: SimpleSeqIdGenerator()
        dispatcher = CommonLogDispatcher(store, uploader, persister, commonStateObservable)
        offlineStorage = OfflineStorage(application)
    }

    @JvmStatic
    fun stop() {
        dispatcher?.dispose()
        dispatcher = null
        // With the flag cleared, new records are stashed again and a later start builds a fresh
        // dispatcher.
        inited.set(false)
    }

    @JvmStatic
    fun log(commonLog: CommonLog) {
        coroutineScope.launch {
            if (!inited.get()) {
                stashLog(commonLog)
            } else {
                // Stashed records are replayed before this one, so records logged before setup are
                // handled ahead of it.
                restoreStashedLogs()
                addLog(commonLog)
            }
        }
    }

    private fun addLog(commonLog: CommonLog) {
        // Offline records go straight to offline storage and skip the white list check.
        if (commonLog.isOffline) {
            offlineStorage?.add(commonLog)
        } else {
            // With the white list on, a record passes only when a config exists and returns true
            // for its url; for example, if no config was ever set, every online record is dropped
            // here.
            if (isWhiteListEnabled.get() && whiteListConfig?.isInWhiteList(commonLog.url) != true) {
                return
            }
            dispatcher?.add(commonLog)
        }
    }

    private fun stashLog(commonLog: CommonLog) {
        synchronized(stashArea) {
            // Keeps the stash at no more than stashLimit records, logging the url of each record
            // it drops.
            while (stashArea.size >= stashLimit) {
                val dropItem = stashArea.pop()
                InnerLogger.logError("CommonLog is not initialized yet! Drop log item. (url: ${dropItem.url})")
            }
            stashArea.push(commonLog)
        }
    }

    private fun restoreStashedLogs() {
        if (stashArea.isNotEmpty()) {
            synchronized(stashArea) {
                // asReversed walks from tail to head, oldest to newest, so records reach addLog in
                // the order they were logged.
                stashArea.asReversed().forEach { addLog(it) }
                stashArea.clear()
            }
        }
    }

    // Waits for the first state, then stops listening and returns its product id and device id
    private suspend fun Observable<CommonState>.getProductIdAndUdid(): Pair<Int, String> = suspendCoroutine { cont ->
        subscribe(object : (CommonState) -> Unit {
            override fun invoke(state: CommonState) {
                // Unsubscribing first ensures that only the first state resumes the continuation,
                // because resuming it a second time would throw.
                unsubscribe(this)
                cont.resume(state.hostProductId to state.deviceId)
            }
        })
    }

    /**
     * Collects optional settings; buildAndUpdate copies only the ones that were set and leaves the
     * rest of CommonLogConfig unchanged.
     */
    class ConfigBuilder {
        private var badCaseNotifier: BadCaseNotifier? = null

        fun setBadCaseNotifier(badCaseNotifier: BadCaseNotifier): ConfigBuilder {
            this.badCaseNotifier = badCaseNotifier
            return this
        }

        fun buildAndUpdate() {
            badCaseNotifier?.let {
                CommonLogConfig.badCaseNotifier = it
            }
        }
    }
}
