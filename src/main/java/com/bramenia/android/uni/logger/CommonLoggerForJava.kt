/*
 * Deprecated static entry points for Java callers of CommonLogger. Each method returns a
 * UniLoggerForJavaBuilder built from a lambda that passes the url, and the lambda's own argument,
 * to the CommonLogger method of the same name.
 */
package com.bramenia.android.uni.logger

@Deprecated("", ReplaceWith("CommonLoggerForJavaV2"))
object CommonLoggerForJava {
    @JvmStatic
    fun debug(url: String): UniLoggerForJavaBuilder {
        // Nothing is logged at this point; CommonLogger runs only when the builder invokes this
        // lambda.
        return UniLoggerForJavaBuilder {
            CommonLogger.debug(url, it)
        }
    }

    @JvmStatic
    fun offline(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            CommonLogger.offline(url, it)
        }
    }

    @JvmStatic
    fun info(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            CommonLogger.info(url, it)
        }
    }

    @JvmStatic
    fun error(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            CommonLogger.error(url, it)
        }
    }

    @JvmStatic
    fun assert(assertion: Boolean, url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            CommonLogger.assert(assertion, url, it)
        }
    }
}
