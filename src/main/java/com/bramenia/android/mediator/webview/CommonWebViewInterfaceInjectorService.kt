/*
 * Declares how interfaces are attached to an IWebView: inject binds them to an activity and web
 * view, onActivityResult forwards results, and release ends the binding.
 */
package com.bramenia.android.mediator.webview

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.bramenia.android.box.proto.web.container.webview.IWebView

interface CommonWebViewInterfaceInjectorService {
    fun inject(activity: FragmentActivity, webView: IWebView)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun release()
}
