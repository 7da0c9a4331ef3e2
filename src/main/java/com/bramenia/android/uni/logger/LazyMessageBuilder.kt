/*
 * Collects a log entry's message, exception, level, forward flag and key-values through separate
 * setter calls, then renders the same state as a readable multi-line string, a CommonLog or a
 * url/map pair. Each public setter returns null. The internal level methods return the builder
 * itself, so they can be chained. All three build methods only read the collected fields, so they
 * can be called in any order and repeatedly.
 */
package com.bramenia.android.uni.logger

import android.util.Log
import com.bramenia.android.common.log.CommonLog

/**
 * 惰性构造器，先收集日志内容，再按需构造为字符串、CommonLog 或键值对
 */
class LazyMessageBuilder(
    private val url: String,
    private val purpose: String
) {

    companion object {
        private const val LEVEL_INFO = "info"
        private const val LEVEL_ERROR = "error"
        private const val LEVEL_ASSERT = "assert"
        private const val KEY_PURPOSE = "_purpose"
        private const val KEY_LEVEL = "_level"
        private const val KEY_MESSAGE = "_message"
        private const val KEY_EXCEPTION = "_exception"
        private const val KEY_ROM_VERSION = "romVersion"

        /**
         * 非离线上报时异常堆栈字符串的最大长度
         */
        private const val MAX_STACK_TRACE_LENGTH = 12 * 1024
    }

    /**
     * Set only by forward(); once true, no method here clears it.
     */
    internal var needForward: Boolean = false
        private set

    internal var forwardCategory: String? = null
        private set

    private var level: String? = null
    private var message: String? = null
    private var exception: Throwable? = null
    /**
     * A repeated key overwrites its earlier value. Insertion order is kept, which fixes the line
     * order in buildPrettierString.
     */
    private val keyValues = mutableMapOf<String, String>()

    internal fun hasMessage(): Boolean {
        return message != null
    }

    internal fun peekUrl(): String {
        return url
    }

    /**
     * 提供使用者一个说明字符串
     */
    fun message(message: String): String? {
        this.message = message
        return null
    }

    /**
     * 若有例外，记录例外
     */
    fun exception(e: Throwable): String? {
        this.exception = e
        return null
    }

    /**
     * 用于存储所有想存的键值，序列化后会变更为
     * `satietyStyle: midnight`
     */
    fun keyValue(key: String, value: String?): String? {
        // A null value is stored as the text "null", so the map never holds nulls.
        keyValues[key] = value ?: "null"
        return null
    }

    fun keyValue(key: String, value: Boolean): String? {
        keyValues[key] = value.toString()
        return null
    }

    fun keyValue(key: String, value: Int): String? {
        keyValues[key] = value.toString()
        return null
    }

    fun keyValue(key: String, value: Long): String? {
        keyValues[key] = value.toString()
        return null
    }

    fun keyValue(key: String, value: Float): String? {
        keyValues[key] = value.toString()
        return null
    }

    fun keyValue(key: String, value: Double): String? {
        keyValues[key] = value.toString()
        return null
    }

    /**
     * 标记需要转发，可指定转发类别
     */
    fun forward(forwardCategory: String? = null): String? {
        // A later call replaces the category, so calling forward() with no argument resets an
        // earlier category to null.
        this.needForward = true
        this.forwardCategory = forwardCategory
        return null
    }

    /**
     * The last of info, error or assert to be called decides the level.
     */
    internal fun info() = also {
        this.level = LEVEL_INFO
    }

    internal fun error() = also {
        this.level = LEVEL_ERROR
    }

    internal fun assert() = also {
        this.level = LEVEL_ASSERT
    }

    /**
     * 构造便于阅读的多行字符串
     */
    internal fun buildPrettierString(): String {
        // Lines come out as url, message, each key-value pair, then the stack trace. Absent parts
        // are skipped, not printed as blanks.
        return buildString {
            appendLine(url)
            message?.let { appendLine(it) }
            for ((key, value) in keyValues) {
                appendLine("$key: $value")
            }
            exception?.let { appendLine(Log.getStackTraceString(it)) }
        }
    }

    /**
     * 格式化存储
     */
    internal fun buildCommonLog(
        productId: Int,
        appVersion: String,
        offline: Boolean
    ): CommonLog {
        val builder = CommonLog.Builder(url)
            .productId(productId)
            .appVersion(appVersion)
        // Purpose is always added; level, message and exception only when set.
        builder.extra(KEY_PURPOSE, purpose)

        level?.let { builder.extra(KEY_LEVEL, it) }
        message?.let { builder.extra(KEY_MESSAGE, it) }
        exception?.let {
            // With offline false, a 20000-character trace keeps only its first 12288 characters
            // (12 * 1024).
            val stackTraceString = if (offline) {
                Log.getStackTraceString(it) //离线时使用完整堆叠
            } else {
                truncatedStackTrace(it) //非离线时截断至 MAX_STACK_TRACE_LENGTH 个字符
            }
            builder.extra(KEY_EXCEPTION, stackTraceString)
        }

        // 取得 rom 版本
        builder.extra(KEY_ROM_VERSION, RomUtil.getRomVersion() ?: "")

        return builder
            .offline(offline)
            .build(keyValues)
    }

    /**
     * 构造 url 与键值对，键值为副本，不改动已收集的内容
     */
    internal fun buildPair(): Pair<String, Map<String, String>> = Pair(url, HashMap(keyValues).apply {
        // The reserved keys are put after the copy, so they replace any user key of the same name,
        // such as "_level".
        put(KEY_PURPOSE, purpose)
        level?.let { put(KEY_LEVEL, it) }
        message?.let { put(KEY_MESSAGE, it) }
        // Unlike buildCommonLog, this never truncates the trace.
        exception?.let { put(KEY_EXCEPTION, Log.getStackTraceString(it)) }
    })

    /**
     * 只取堆栈字符串的前 MAX_STACK_TRACE_LENGTH 个字符，超出的部分会被去掉
     */
    private fun truncatedStackTrace(throwable: Throwable): String =
        Log.getStackTraceString(throwable).take(MAX_STACK_TRACE_LENGTH)
}
