/*
 * Keeps a list of callbacks and a latest value. subscribe registers a callback and replays that
 * value to it at once, and notify stores a new value and then calls each callback with it.
 */
package com.bramenia.android.common.state

/**
 * 可观察状态类.
 */
class Observable<T>(private var initValue: T) {
    private val observers: MutableList<(T) -> Unit> = mutableListOf()

    fun resetInitValue(value: T) {
        this.initValue = value
    }

    @Synchronized
    fun subscribe(observer: (T) -> Unit) {
        observers.add(observer)
        observer(initValue)
    }

    @Synchronized
    fun unsubscribe(observer: (T) -> Unit) {
        observers.remove(observer)
    }

    @Synchronized
    internal fun notify(changedValue: T) {
        this.initValue = changedValue
        // Iterating a copy lets a callback unsubscribe during notification without breaking the
        // loop.
        observers.toList().forEach { it(changedValue) }
    }
}
