/*
 * Deprecated static entry points for Java callers of InfraLogger. Each method returns a
 * UniLoggerForJavaBuilder built from a lambda that passes the url, and the lambda's own argument,
 * to the InfraLogger method of the same name.
 */
package com.bramenia.android.uni.logger

@Deprecated("", ReplaceWith("InfraLoggerForJavaV2"))
object InfraLoggerForJava {
    @JvmStatic
    fun debug(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            // Nothing is logged at this point; InfraLogger runs only when the builder invokes this
            // lambda.
            InfraLogger.debug(url, it)
        }
    }

    @JvmStatic
    fun offline(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            InfraLogger.offline(url, it)
        }
    }

    @JvmStatic
    fun info(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            InfraLogger.info(url, it)
        }
    }

    @JvmStatic
    fun error(url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            InfraLogger.error(url, it)
        }
    }

    @JvmStatic
    fun assert(assertion: Boolean, url: String): UniLoggerForJavaBuilder {
        return UniLoggerForJavaBuilder {
            InfraLogger.assert(assertion, url, it)
        }
    }
}
