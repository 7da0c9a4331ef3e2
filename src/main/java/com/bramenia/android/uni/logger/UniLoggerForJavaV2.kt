/*
 * Gives Java callers one entry object in which every method makes a new UniLoggerForJavaV2Delegate
 * around actualUniLogger and forwards the call to it. Chaining methods return that delegate as
 * IUniLog, so a chain continues on the delegate while this object holds only actualUniLogger.
 * debug, offline, info, error and assert_ take a url and return nothing.
 */
package com.bramenia.android.uni.logger

/**
 * 为 Java 完善了 [UniLogger] 的接口
 * 该 Logger 将日志级别信息提取到各自的函数中
 * 从接口上支持了按需传递 message() 与 exception()
 */
class UniLoggerForJavaV2 internal constructor(
    private val actualUniLogger: UniLogger,
) : IUniLog {

    /**
     * A new delegate is made on each call, so keep chaining on the returned IUniLog rather than
     * calling this object again.
     */
    override fun message(message: String): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).message(message)
    }

    override fun exception(throwable: Throwable): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).exception(throwable)
    }

    override fun keyValue(key: String, value: String?): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }

    override fun keyValue(key: String, value: Boolean): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }

    override fun keyValue(key: String, value: Int): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }

    override fun keyValue(key: String, value: Long): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }

    override fun keyValue(key: String, value: Float): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }

    override fun keyValue(key: String, value: Double): IUniLog {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }

    /**
     * @param forwardCategory optional
     */
    override fun forward(forwardCategory: String?): IUniLog {
        // forwardCategory may be null and is handed to the delegate unchanged.
        return UniLoggerForJavaV2Delegate(actualUniLogger).forward(forwardCategory)
    }

    /**
     * Level calls also start from a fresh delegate, because this object stores no message,
     * exception or key values to pass along.
     */
    override fun debug(url: String) {
        UniLoggerForJavaV2Delegate(actualUniLogger).debug(url)
    }

    override fun offline(url: String) {
        UniLoggerForJavaV2Delegate(actualUniLogger).offline(url)
    }

    override fun info(url: String) {
        UniLoggerForJavaV2Delegate(actualUniLogger).info(url)
    }

    override fun error(url: String) {
        UniLoggerForJavaV2Delegate(actualUniLogger).error(url)
    }

    /**
     * Both assertion and url are passed through; how a true or false assertion is handled is left
     * to the delegate.
     */
    override fun assert_(assertion: Boolean, url: String) {
        UniLoggerForJavaV2Delegate(actualUniLogger).assert_(assertion, url)
    }
}
