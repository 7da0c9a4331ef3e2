package com.bramenia.android.uni.logger

/**
 * Logging contract with two kinds of methods. The level methods take a url and return nothing.
 * keyValue, exception, message and forward return IUniLog, which lets these calls be chained.
 */
interface IUniLog {
    fun debug(url: String)
    fun offline(url: String)
    fun info(url: String)
    fun error(url: String)
    fun assert_(assertion: Boolean, url: String)
    fun keyValue(key: String, value: Double): IUniLog
    fun keyValue(key: String, value: Float): IUniLog
    fun keyValue(key: String, value: Int): IUniLog
    fun keyValue(key: String, value: Long): IUniLog
    fun keyValue(key: String, value: String?): IUniLog
    fun keyValue(key: String, value: Boolean): IUniLog
    fun exception(throwable: Throwable): IUniLog
    fun message(message: String): IUniLog
    /**
     * The null default helps only Kotlin callers, because Java sees just the one-argument form.
     */
    fun forward(forwardCategory: String? = null): IUniLog
}
