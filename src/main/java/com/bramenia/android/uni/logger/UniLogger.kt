/*
 * Gives subclasses leveled logging tagged with their own purpose string. Each call builds a
 * LazyMessageBuilder from a url and a lambda, prints it to Logcat in dev mode, hands it to an
 * optional forward consumer, and sends it to CommonLogClient. The companion holds settings shared
 * by every subclass; until init runs they stay false, 0, empty and null.
 */
package com.bramenia.android.uni.logger

import android.util.Log
import com.bramenia.android.common.log.CommonLogClient

abstract class UniLogger {
    protected abstract val purpose: String

    /**
     * Does nothing outside dev mode and never reaches CommonLogClient.
     */
    fun debug(url: String, lazyBuild: LazyMessageBuilder.() -> String? = { null }) {
        if (isDev) {
            val builder = createBuilder(purpose, url, lazyBuild)
            handleForward(builder)
            Log.d(purpose, builder.buildPrettierString())
        }
    }

    /**
     * Passes onlyOffline = true, so log skips the upload copy and writes only the local one.
     */
    fun offline(url: String, lazyBuild: LazyMessageBuilder.() -> String? = { null }) {
        val builder = createBuilder(purpose, url, lazyBuild)
        if (isDev) {
            Log.d(purpose, builder.buildPrettierString())
        }
        handleForward(builder)
        log(builder, true)
    }

    fun info(url: String, lazyBuild: LazyMessageBuilder.() -> String? = { null }) {
        val builder = createBuilder(purpose, url, lazyBuild)
        if (isDev) {
            Log.i(purpose, builder.buildPrettierString())
        }
        handleForward(builder)
        log(builder.info())
    }

    fun error(url: String, lazyBuild: LazyMessageBuilder.() -> String? = { null }) {
        val builder = createBuilder(purpose, url, lazyBuild)
        if (isDev) {
            Log.e(purpose, builder.buildPrettierString())
        }
        handleForward(builder)
        log(builder.error())
    }

    /**
     * In dev mode a failed assertion throws before forwarding or logging; otherwise it is
     * forwarded and logged instead.
     */
    fun assert(assertion: Boolean, url: String, lazyBuild: LazyMessageBuilder.() -> String? = { null }) {
        if (!assertion) {
            val builder = createBuilder(purpose, url, lazyBuild)
            if (isDev) {
                throw AssertionError(builder.buildPrettierString())
            }
            handleForward(builder)
            log(builder.assert())
        }
    }

    fun assertLazily(
        lazyAssertion: () -> Boolean,
        url: String,
        lazyBuild: LazyMessageBuilder.() -> String? = { null }
    ) {
        // The assertion lambda runs only in dev mode; outside it this method does nothing, not
        // even logging.
        if (isDev && !lazyAssertion()) {
            val builder = createBuilder(purpose, url, lazyBuild)
            throw AssertionError(builder.buildPrettierString())
        }
    }

    private fun createBuilder(
        purpose: String,
        url: String,
        lazyBuilder: LazyMessageBuilder.() -> String?
    ): LazyMessageBuilder {
        // The lambda's returned string becomes the message only if the lambda did not already set
        // one on the builder; a null return leaves the builder unchanged.
        return LazyMessageBuilder(url, purpose).also { builder ->
            builder.lazyBuilder()?.also {
                if (!builder.hasMessage()) {
                    builder.message(it)
                }
            }
        }
    }

    private fun handleForward(builder: LazyMessageBuilder) {
        // Forwarding needs both the builder's needForward flag and a consumer passed to init.
        if (builder.needForward) {
            forwardConsumer?.also {
                builder.buildPair().also { (url, keyValues) ->
                    it.consume(url, keyValues, builder.forwardCategory)
                }
            }
        }
    }

    private fun log(builder: LazyMessageBuilder, onlyOffline: Boolean = false) {
        // 是否允许上传到服务器
        if (!onlyOffline && filterWithUrl?.invoke(builder.peekUrl()) != false) {
            CommonLogClient.log(builder.buildCommonLog(productId, appVersion, false))
        }
        // 一定会保存到本地
        CommonLogClient.log(builder.buildCommonLog(productId, appVersion, true))
    }

    companion object {
        private var isDev = false
        private var productId = 0
        private var appVersion = ""
        private var forwardConsumer: UniLoggerForwardConsumer? = null
        private var filterWithUrl: ((url: String) -> Boolean)? = null

        /**
         * Each call overwrites all four values; omitting forwardConsumer resets it to null. The
         * url filter is left untouched.
         */
        @JvmStatic
        fun init(isDev: Boolean, productId: Int, appVersion: String, forwardConsumer: UniLoggerForwardConsumer? = null) {
            this.isDev = isDev
            this.productId = productId
            this.appVersion = appVersion
            this.forwardConsumer = forwardConsumer
        }

        /**
         * @param predication{url} 判断这个url是否可以上传
         */
        @JvmStatic
        fun setFilterWithUrl(predication: (url: String) -> Boolean) {
            // The filter can be set only once; a second call throws and it cannot be cleared.
            if (filterWithUrl != null) {
                throw IllegalArgumentException("Filter can only be setup one time!")
            }
            filterWithUrl = predication
        }
    }
}
