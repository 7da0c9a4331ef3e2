/*
 * Java-facing singleton that implements IUniLog by passing every call unchanged to one
 * UniLoggerForJavaV2 wrapped around CommonLogger. The chaining methods return the delegate's
 * result rather than this object. Later calls in a chain therefore go straight to that returned
 * IUniLog.
 */
package com.bramenia.android.uni.logger

object CommonLoggerForJavaV2 : IUniLog {

    /**
     * Created once, when the object is initialized, so every caller shares this single delegate.
     */
    private val delegate = UniLoggerForJavaV2(CommonLogger)

    override fun assert_(assertion: Boolean, url: String) {
        delegate.assert_(assertion, url)
    }

    override fun debug(url: String) {
        delegate.debug(url)
    }

    override fun error(url: String) {
        delegate.error(url)
    }

    override fun exception(throwable: Throwable): IUniLog {
        return delegate.exception(throwable)
    }

    override fun forward(forwardCategory: String?): IUniLog {
        return delegate.forward(forwardCategory)
    }

    override fun info(url: String) {
        delegate.info(url)
    }

    override fun keyValue(key: String, value: Double): IUniLog {
        return delegate.keyValue(key, value)
    }

    override fun keyValue(key: String, value: Float): IUniLog {
        return delegate.keyValue(key, value)
    }

    override fun keyValue(key: String, value: Int): IUniLog {
        return delegate.keyValue(key, value)
    }

    override fun keyValue(key: String, value: Long): IUniLog {
        return delegate.keyValue(key, value)
    }

    /**
     * This is the only keyValue overload that accepts null, and it passes the value on as given.
     */
    override fun keyValue(key: String, value: String?): IUniLog {
        return delegate.keyValue(key, value)
    }

    override fun keyValue(key: String, value: Boolean): IUniLog {
        return delegate.keyValue(key, value)
    }

    override fun message(message: String): IUniLog {
        return delegate.message(message)
    }

    override fun offline(url: String) {
        delegate.offline(url)
    }
}
