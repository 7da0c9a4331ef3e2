/*
 * Deprecated static entry points that let Java code log to WebAppLogger. Each method only captures
 * its url, plus the assertion flag for assert_, in a lambda and returns a UniLoggerForJavaBuilder.
 * The WebAppLogger call at the matching level runs whenever that builder invokes the lambda with
 * its argument.
 */
package com.bramenia.android.uni.logger

import kotlin.jvm.JvmStatic

/**
 * 客户端上报给 WebApp 领域面板的上报类。
 */
@Deprecated("", replaceWith = ReplaceWith(expression = "WebAppLoggerForJavaV2"))
object WebAppLoggerForJava {
    /**
     * 存放调试信息。
     */
    @JvmStatic
    public fun debug(url: String): UniLoggerForJavaBuilder {
        // Nothing is logged here; the builder decides when this lambda is called.
        return UniLoggerForJavaBuilder { WebAppLogger.debug(url, it) }
    }

    /**
     * 存放发生离线现象时的监听。
     */
    @JvmStatic
    public fun offline(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder { WebAppLogger.offline(url, it) }
    }

    /**
     * 存放用户操作事件打点。
     */
    @JvmStatic
    public fun info(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder { WebAppLogger.info(url, it) }
    }

    /**
     * 存放应用程序内部异常上报。
     */
    @JvmStatic
    public fun error(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder { WebAppLogger.error(url, it) }
    }

    /**
     * 存放断言信息。
     */
    @JvmStatic
    public fun assert_(assertion: Boolean, url: String): UniLoggerForJavaBuilder {
        // Unlike the other levels, the assertion flag travels with the url into
        // WebAppLogger.assert.
        return UniLoggerForJavaBuilder { WebAppLogger.assert(assertion, url, it) }
    }
}
