/*
 * Implements ExpWebViewService with fixed results and no side effects: no URIs, a null user agent,
 * an empty string from changeToNative, no intercepted response, and a cookie sync that does
 * nothing. All arguments are ignored.
 */
package com.bramenia.android.mediator.expwebview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bramenia.android.mediator.router.TutorUri

class DefaultExpWebViewService : ExpWebViewService {

    override val uris: List<TutorUri>
        get() = emptyList()

    override fun getUserAgent(userAgent: String): String? {
        return null
    }

    override fun changeToNative(uri: String, title: String): String {
        return ""
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return null
    }

    override fun syncCookie(context: Context, url: String?) {
    }
}
