/*
 * Carp is a process-wide front end that turns CarpLog items into entries for a CarpDispatcher.
 * init wires a store, an uploader and a persister into that dispatcher, and dispose tears it down.
 * Both run under one mutex in a background coroutine scope, so they apply in call order. log runs
 * asynchronously: before init finishes it stashes items in a bounded list, and afterwards it
 * replays the stash and forwards the new item. Hosts must be configured before init, and the
 * exception reporter can be set only once.
 */
package com.bramenia.android.carp

import android.content.Context

import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.dispatcher.Persister
import com.bramenia.android.carp.dispatcher.Store
import com.bramenia.android.carp.dispatcher.Uploader
import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.store.StoreFactory
import com.bramenia.android.carp.upload.CarpUploader
import com.bramenia.android.carp.utils.CarpExceptionReporter
import com.bramenia.android.carp.utils.CarpInnerLogger
import com.bramenia.android.carp.utils.RequestCommonParams
import com.bramenia.android.common.state.CommonState
import com.bramenia.android.common.state.Observable

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object Carp {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val mutex = Mutex()

    private lateinit var clock: ICarpClock
    /**
     * Read without the mutex by log and configHosts, so it reflects only a finished init or a
     * started dispose.
     */
    private var inited = AtomicBoolean(false)

    private lateinit var seqIdGenerator: SeqIdGenerator
    /**
     * Null before init completes and after dispose, and addLog then silently drops entries.
     */
    private var dispatcher: CarpDispatcher? = null

    private val isWhiteListEnabled = AtomicBoolean(false)
    private var whiteListConfig: WhiteListConfig? = null

    private val stashArea = LinkedList<CarpLog>()
    /**
     * Taken from config, so 20 with the defaults; both the cap and the stash are fixed when the
     * object is first used.
     */
    private val stashLimit = config.stashCacheLimit
    private var hosts = listOf<String>()
    private var exceptionReporter: CarpExceptionReporter? = null

    @JvmStatic
    fun init(
        context: Context,
        clock: ICarpClock,
        observable: Observable<CommonState>,
        isOnline: Boolean,
    ) {
        // Queues for the mutex on the calling thread, so init and dispose run in call order, then
        // runs asynchronously; a second init logs an error and returns, while log calls before
        // completion are stashed.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                // With an UNDISPATCHED start, an uncontended lock does not suspend, so this yield
                // moves the rest of the work off the caller's thread.
                yield()
                if (inited.get()) {
                    CarpInnerLogger.logError("Carp had already initialized!")
                    return@launch
                }

                this@Carp.clock = clock

                val store: Store = StoreFactory.createStore(context, isOnline, config.cacheCapacity)

                val commonParams = RequestCommonParams(
                    observable, "2.1.1"
                )

                val uploader: Uploader = CarpUploader(
                    when {
                        hosts.isEmpty().not() -> {
                            // Configured hosts replace the list of the environment in use; with no
                            // hosts CarpHost defaults apply.
                            if (isOnline) {
                                CarpHost(onlineHosts = hosts)
                            } else {
                                CarpHost(testHosts = hosts)
                            }
                        }
                        else -> CarpHost()
                    }.getServiceUrl(context, isOnline, commonParams)
                )

                val persister: Persister = CarpPersister(context, isOnline)

                // A store that also generates sequence ids supplies them; otherwise a
                // SimpleSeqIdGenerator is used.
                seqIdGenerator = (store as? SeqIdGenerator) ?: SimpleSeqIdGenerator()
                dispatcher = CarpDispatcher(store, uploader, persister, observable, config)

                inited.set(true)
            }
        }
    }

    @JvmStatic
    fun dispose() {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                yield()
                inited.set(false)
                dispatcher?.dispose()
                dispatcher = null
            }
        }
        // These resets run at once on the caller's thread, before the locked dispose block above
        // completes.
        isWhiteListEnabled.set(false)
        whiteListConfig = null
        hosts = listOf()
    }

    @JvmStatic
    fun setWhiteListEnabled(enabled: Boolean) {
        isWhiteListEnabled.set(enabled)
    }

    @JvmStatic
    fun setWhiteListConfig(whiteListConfig: WhiteListConfig) {
        this@Carp.whiteListConfig = whiteListConfig
    }

    @JvmStatic
    fun log(log: CarpLog) {
        coroutineScope.launch {
            when (inited.get()) {
                false -> stashLog(log)
                else -> {
                    restoreStashedLogs()
                    addLog(log)
                }
            }
        }
    }

    @JvmStatic
    fun configHosts(hosts: List<String>) {
        // Throws IllegalArgumentException once init has finished or when the list is empty.
        require(!inited.get()) { "Should config before init carp!" }
        require(hosts.isNotEmpty()) { "Hosts should not be empty!" }
        this@Carp.hosts = hosts
    }

    @JvmStatic
    fun configExceptionReporter(reporter: CarpExceptionReporter) {
        // A second call throws IllegalArgumentException even if the reporter passed is the same
        // one.
        require(this@Carp.exceptionReporter == null) { "Should not overwrite ExceptionReporter!" }
        this@Carp.exceptionReporter = reporter
    }

    private fun addLog(log: CarpLog) {
        // When the whitelist is on, a log is kept only if a config is set and its url is listed; a
        // missing config drops everything.
        if (isWhiteListEnabled.get()) {
            val whiteListCfg = whiteListConfig
            if (whiteListCfg == null || whiteListCfg.isInWhiteList(log.url).not()) {
                return
            }
        }
        // Each entry gets the next sequence id and the clock time at forwarding, not at the
        // original log call, so stashed logs carry their replay time.
        val entry = log.toEntryProto(seqIdGenerator.next(), clock.currentTime())
        dispatcher?.add(entry)
    }

    private fun stashLog(log: CarpLog) {
        synchronized(stashArea) {
            // pop takes from the head, where push also inserts, so a full stash drops its most
            // recent item. For example, with a limit of 20 and 20 items stashed, a 21st log
            // replaces the 20th.
            while (stashArea.size >= stashLimit) {
                val droppedLog = stashArea.pop()
                CarpInnerLogger.logError("Carp is not initialized yet! Drop log item. (url: ${droppedLog.url}")
            }
            stashArea.push(log)
        }
    }

    private fun restoreStashedLogs() {
        // This unsynchronized emptiness check is a cheap fast path; the replay itself takes the
        // lock.
        if (stashArea.isEmpty()) {
            return
        }

        synchronized(stashArea) {
            // Logs are pushed to the head, so replay them in reverse to keep their original order
            stashArea.asReversed().forEach {
                addLog(it)
            }
            stashArea.clear()
        }
    }

    /**
     * Does nothing when no reporter has been configured.
     */
    internal fun reportException(throwable: Throwable) {
        exceptionReporter?.onException(throwable)
    }
}
