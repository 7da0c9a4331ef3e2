/*
 * Collects builder calls from Java as a list of deferred actions and replays them when a log level
 * is chosen. Each chaining method appends a lambda and returns this same instance, so calls can be
 * chained. Calling debug, offline, info, error or assert_ then hands actualUniLogger a block that
 * runs every stored action, in insertion order, against its LazyMessageBuilder receiver.
 */
package com.bramenia.android.uni.logger

/**
 * 用于提供给 Java 代码调用的 [IUniLog] 实现。
 */
internal class UniLoggerForJavaV2Delegate(
    private val actualUniLogger: UniLogger
) : IUniLog {

    /**
     * Actions run in the order they were added, so a later keyValue for the same key is applied
     * after an earlier one.
     */
    private val actions = mutableListOf<LazyMessageBuilder.() -> Unit>()

    override fun message(message: String): IUniLog = apply { actions += { message(message) } }

    override fun exception(throwable: Throwable): IUniLog = apply { actions += { exception(throwable) } }

    override fun keyValue(key: String, value: String?): IUniLog = apply { actions += { keyValue(key, value) } }

    override fun keyValue(key: String, value: Boolean): IUniLog = apply { actions += { keyValue(key, value) } }

    override fun keyValue(key: String, value: Int): IUniLog = apply { actions += { keyValue(key, value) } }

    override fun keyValue(key: String, value: Long): IUniLog = apply { actions += { keyValue(key, value) } }

    override fun keyValue(key: String, value: Float): IUniLog = apply { actions += { keyValue(key, value) } }

    override fun keyValue(key: String, value: Double): IUniLog = apply { actions += { keyValue(key, value) } }

    override fun forward(forwardCategory: String?): IUniLog = apply { actions += { forward(forwardCategory) } }

    /**
     * After replaying every action on the LazyMessageBuilder, the block ends with null as its
     * result; the other levels follow the same pattern.
     */
    override fun debug(url: String) = actualUniLogger.debug(url) { actions.forEach { this.it() }; null }

    override fun offline(url: String) = actualUniLogger.offline(url) { actions.forEach { this.it() }; null }

    override fun info(url: String) = actualUniLogger.info(url) { actions.forEach { this.it() }; null }

    override fun error(url: String) = actualUniLogger.error(url) { actions.forEach { this.it() }; null }

    /**
     * The assertion flag is passed to UniLogger.assert together with the url.
     */
    override fun assert_(assertion: Boolean, url: String) = actualUniLogger.assert(assertion, url) {
        actions.forEach { this.it() }
        null
    }
}
