/*
 * Declares the web view hooks a host supplies: registered URIs, user-agent and native-link
 * conversion, request interception and cookie syncing. Every member is abstract.
 */
package com.bramenia.android.mediator.expwebview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bramenia.android.mediator.router.TutorUri

interface ExpWebViewService {

    val uris: List<TutorUri>

    /**
     * The result is nullable, so an implementation may return null instead of a user agent.
     */
    fun getUserAgent(userAgent: String): String?

    fun changeToNative(uri: String, title: String): String

    fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse?

    fun syncCookie(context: Context, url: String?)
}
