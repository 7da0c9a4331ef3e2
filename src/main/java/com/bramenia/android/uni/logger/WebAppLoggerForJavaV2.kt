/*
 * Java-facing singleton that routes every IUniLog call for the WebApp panel to one
 * UniLoggerForJavaV2 built around WebAppLogger. Level methods return nothing. Chaining methods
 * return the delegate's result, so a chain that starts here continues on that object instead of
 * this singleton.
 */
package com.bramenia.android.uni.logger

/**
 * 客户端上报给 WebApp 领域面板的上报类。
 */
object WebAppLoggerForJavaV2 : IUniLog {

    /**
     * Created once with the object and shared by all callers of this singleton.
     */
    private val delegate = UniLoggerForJavaV2(WebAppLogger)

    override fun assert_(assertion: Boolean, url: String) {
        delegate.assert_(assertion, url)
    }

    override fun debug(url: String) {
        delegate.debug(url)
    }

    override fun error(url: String) {
        delegate.error(url)
    }

    /**
     * Returns the delegate's IUniLog rather than this object, so later calls in the chain bypass
     * WebAppLoggerForJavaV2.
     */
    override fun exception(throwable: Throwable): IUniLog = delegate.exception(throwable)

    override fun forward(forwardCategory: String?): IUniLog = delegate.forward(forwardCategory)

    override fun info(url: String) {
        delegate.info(url)
    }

    override fun keyValue(key: String, value: Double): IUniLog = delegate.keyValue(key, value)

    override fun keyValue(key: String, value: Float): IUniLog = delegate.keyValue(key, value)

    override fun keyValue(key: String, value: Int): IUniLog = delegate.keyValue(key, value)

    override fun keyValue(key: String, value: Long): IUniLog = delegate.keyValue(key, value)

    override fun keyValue(key: String, value: String?): IUniLog = delegate.keyValue(key, value)

    override fun keyValue(key: String, value: Boolean): IUniLog = delegate.keyValue(key, value)

    override fun message(message: String): IUniLog = delegate.message(message)

    override fun offline(url: String) {
        delegate.offline(url)
    }
}
