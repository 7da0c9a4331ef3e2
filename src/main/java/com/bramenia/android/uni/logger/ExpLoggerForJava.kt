/*
 * Deprecated static entry points for Java callers of ExpLogger. Each method returns a
 * UniLoggerForJavaBuilder wrapping a lambda that passes the url, and the lambda's argument, to the
 * ExpLogger method of the same name.
 */
package com.bramenia.android.uni.logger

@Deprecated("", ReplaceWith("ExpLoggerForJavaV2"))
object ExpLoggerForJava {
    @JvmStatic
    fun debug(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            // ExpLogger is reached only when the builder invokes this lambda, not when the builder
            // is returned.
            ExpLogger.debug(url, it)
        }
    }

    @JvmStatic
    fun offline(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            ExpLogger.offline(url, it)
        }
    }

    @JvmStatic
    fun info(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            ExpLogger.info(url, it)
        }
    }

    @JvmStatic
    fun error(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            ExpLogger.error(url, it)
        }
    }

    @JvmStatic
    fun assert(assertion: Boolean, url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            ExpLogger.assert(assertion, url, it)
        }
    }
}
