/*
 * Keeps a set of URL regexes updated by SetUrlIntercept and ClearUrlIntercept messages and answers
 * shouldIntercept by matching a URL against any stored regex. Set adds regexes built from the
 * message's URLs; clear removes the listed ones, or all of them when no list is given.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

import android.util.Log

import com.bramenia.android.module.hollywood_actor.dispatcher.HttpResponseMessage
import com.bramenia.android.module.hollywood_actor.dispatcher.Message

class HttpResponseInterceptor : IUrlInterceptor {
    companion object {
        const val TAG = "[HWA]HttpInterceptor"
    }

    /**
     * LinkedHashSet drops duplicate regexes and keeps insertion order for the logs.
     */
    private val interceptUrlRegexList = LinkedHashSet<String>()

    override fun canHandle(message: Message): Boolean {
        return when (message.type) {
            "SetUrlIntercept",
            "ClearUrlIntercept" -> true
            else -> false
        }
    }

    override fun process(message: Message) {
        // canHandle only checks the type, so a message of the right type that is not an
        // HttpResponseMessage is ignored here.
        val httpMessage = message as? HttpResponseMessage ?: return

        when (message.type) {
            "ClearUrlIntercept" -> handleClearUrl(httpMessage)
            "SetUrlIntercept" -> handleSetUrl(httpMessage)
        }
    }

    /**
     * 对外的工具方法
     */
    override fun shouldIntercept(url: String): Boolean =
            interceptUrlRegexList.any { UrlRegex.matchUrl(it, url) }

    /**
     * 内部状态管理
     */
    private fun handleSetUrl(httpMessage: HttpResponseMessage) {
        // A null payload or URL list adds nothing.
        httpMessage.payload?.urls?.let {
            interceptUrlRegexList.addAll(it.map { url -> UrlRegex.urlToRegex(url) })
        }
        Log.d(TAG, "handleSetUrl: after set -> ${interceptUrlRegexList.toTypedArray().contentToString()}")
    }

    private fun handleClearUrl(httpMessage: HttpResponseMessage) {
        httpMessage.payload?.urls?.let { httpUrlList ->
            val httpRegexList = httpUrlList.map { url -> UrlRegex.urlToRegex(url) }
            // Removal compares converted regex strings, so clearing /urls/:id also removes a rule
            // added as /urls/:uid, since both become the same regex.
            val newList = interceptUrlRegexList.filterNot { httpRegexList.contains(it) }
            interceptUrlRegexList.clear()
            interceptUrlRegexList.addAll(newList)
        } ?: interceptUrlRegexList.clear()

        Log.d(TAG, "handleClearUrl: after clear -> ${interceptUrlRegexList.toTypedArray().contentToString()}")
    }
}
