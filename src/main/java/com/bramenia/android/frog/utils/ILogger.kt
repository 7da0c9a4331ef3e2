package com.bramenia.android.frog.utils

/**
 * Logger used by the SDK
 */
internal interface ILogger {

    /**
     * Implemented by DefaultLogger, or replaced through FrogDebugLogger.config.
     */
    fun info(message: String)

    fun warning(message: String)

    fun error(message: String)

}
