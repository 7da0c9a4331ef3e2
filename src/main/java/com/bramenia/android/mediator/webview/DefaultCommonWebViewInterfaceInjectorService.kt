/*
 * Provides an injector that does nothing. All three methods are empty, so the web view gets no
 * extra interfaces and nothing is held that would need freeing.
 */
package com.bramenia.android.mediator.webview

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.bramenia.android.box.proto.web.container.webview.IWebView

class DefaultCommonWebViewInterfaceInjectorService : CommonWebViewInterfaceInjectorService {
    override fun inject(activity: FragmentActivity, webView: IWebView) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun release() {
    }

}
