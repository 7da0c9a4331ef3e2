/*
 * Page-load callbacks for the container web view: start, finish and load error, plus an optional
 * renderer-crash hook.
 */
package com.bramenia.android.box.proto.web.container.webview

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

interface IWebViewClient {

    /**
     * 回调方法，用于在当前网页完成加载时通知主机应用程序。
     *
     * @param url      当前加载的 URL
     */
    fun onPageFinished(url: String)

    /**
     * 回调函数，用于在开始加载指定的url时通知宿主应用程序
     */
    fun onPageStarted(url: String)

    /**
     * 回调函数，用于报告加载时发生的错误
     */
    fun onReceivedError()

    /**
     * Webview内核crash回调。
     * */
    fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // The default reports the crash as not handled.
        return false
    }
}
