/*
 * Routes incoming plain entries to registered units on one background thread and passes each
 * result they produce to the result handler. add only launches a coroutine that calls innerAdd,
 * and register, setResultHandler and innerAdd all synchronize on this instance. In BROADCAST mode
 * every unit gets the entry and each non-null result is handled. In FCFS mode only the first unit
 * whose filter accepts the entry gets it.
 */
package com.bramenia.android.catalytic

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

class Catalytic<Plain : PlainEntry, SelfContained : SelfContainedEntry>(
    private val mode: CatalyticMode = CatalyticMode.FCFS
) : CoroutineScope {
    private val job: CompletableJob = Job()
    /**
     * A single-thread dispatcher runs queued innerAdd calls one at a time, in the order add
     * launched them.
     */
    override val coroutineContext: CoroutineContext = job + Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val units: MutableList<CatalyticUnit<Plain, SelfContained>> = mutableListOf()
    private var resultHandler: ((SelfContained) -> Unit)? = null

    @Synchronized
    fun register(vararg unit: CatalyticUnit<Plain, SelfContained>) {
        units.addAll(unit)
    }

    @Synchronized
    fun setResultHandler(handler: (SelfContained) -> Unit) {
        resultHandler = handler
    }

    fun add(entry: Plain) {
        launch {
            innerAdd(entry)
        }
    }

    @Synchronized
    internal fun innerAdd(entry: Plain) {
        when (mode) {
            CatalyticMode.BROADCAST -> {
                units.asSequence().mapNotNull { it.catalyze(entry) }.forEach { resultHandler?.invoke(it) }
            }
            CatalyticMode.FCFS -> {
                val unit = units.firstOrNull { it.filter.filter(entry) }
                unit?.catalyze(entry)?.let { resultHandler?.invoke(it) }
            }
        }
    }
}
