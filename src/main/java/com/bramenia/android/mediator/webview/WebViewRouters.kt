/*
 * Holds the open-web-view route string and its Uri, which is converted once when the object loads.
 */
package com.bramenia.android.mediator.webview

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri

object WebViewRouters {
    const val OPEN_WEBVIEW_URL = "tutor/openWebView"

    @JvmStatic
    val openWebViewUri: Uri = OPEN_WEBVIEW_URL.nativeUri
}
