package com.bramenia.android.box.proto.web.container

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bramenia.android.box.proto.web.container.webview.IWebViewClient
import com.bramenia.android.box.proto.web.container.webview.IWebViewScroll
import com.bramenia.android.box.proto.web.container.webview.WebViewWrapper
import com.bramenia.android.tutor.box.proto.BoxProtoDataFactory

/**
 * The README's example: the container's caller hands in the web view. A [WebViewWrapper] over
 * `android.webkit.WebView`, and an activity that hosts a page in a [WebContainer].
 */
class PageWebView(context: Context) : WebViewWrapper(context) {
    /**
     * The web view fills the wrapper, which is what the container adds as its child.
     */
    val webView = WebView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    override fun getView(): View = webView
    override fun getUserAgentString(): String = webView.settings.userAgentString
    override fun reload() = webView.reload()
    override fun drawCanvas(canvas: Canvas) = webView.draw(canvas)
    @Suppress("DEPRECATION")
    override fun wBuildDrawingCache() = webView.buildDrawingCache()
    override fun setTextZoom(zoom: Int) { webView.settings.textZoom = zoom }
    @Suppress("DEPRECATION")
    override fun wSetDrawingCacheEnabled(enabled: Boolean) { webView.isDrawingCacheEnabled = enabled }
    override fun setWebViewClient(webViewClient: IWebViewClient) {
        webView.webViewClient = object : WebViewClient() {
            // The platform may pass a null url; IWebViewClient gets "" instead.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = webViewClient.onPageStarted(url.orEmpty())
            override fun onPageFinished(view: WebView?, url: String?) = webViewClient.onPageFinished(url.orEmpty())
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) = webViewClient.onReceivedError()
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail) = webViewClient.onRenderProcessGone(view, detail)
        }
    }
    override fun getUrl(): String = webView.url.orEmpty()
    override fun loadUrl(url: String) = webView.loadUrl(url)
    override fun addJavascriptInterface(javascriptInterface: Any, name: String) = webView.addJavascriptInterface(javascriptInterface, name)
    override fun stopLoading() = webView.stopLoading()
    override fun destroy() = webView.destroy()
    override fun setLocalStorage(enabled: Boolean) { webView.settings.domStorageEnabled = enabled }
    override fun setJavaScriptEnabled(enabled: Boolean) { webView.settings.javaScriptEnabled = enabled }
    @Suppress("DEPRECATION")
    override fun setAllowFileAccessFromFileURLs(enabled: Boolean) { webView.settings.allowFileAccessFromFileURLs = enabled }
    @Suppress("DEPRECATION")
    override fun setAllowUniversalAccessFromFileURLs(enabled: Boolean) { webView.settings.allowUniversalAccessFromFileURLs = enabled }
    override fun setMediaPlaybackRequiresUserGesture(enabled: Boolean) { webView.settings.mediaPlaybackRequiresUserGesture = enabled }
    override fun setUserAgentString(userAgentString: String) { webView.settings.userAgentString = userAgentString }
    override fun setOnScrollChangedCallback(callback: IWebViewScroll) =
        webView.setOnScrollChangeListener { _, left, top, oldLeft, oldTop -> callback.onScrollChange(left, top, oldLeft, oldTop) }
    override fun measureWebView(widthMeasureSpec: Int, heightMeasureSpec: Int) = webView.measure(widthMeasureSpec, heightMeasureSpec)
    override fun setMixedContentMode() { webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW }
    override fun clearHistory() = webView.clearHistory()
    override fun triggerRenderProcessCrashManually() = webView.loadUrl("chrome://crash")
    /**
     * Returning isDisable consumes every touch when it is true.
     */
    override fun setDisableTouch(isDisable: Boolean) = webView.setOnTouchListener { _, _ -> isDisable }
    override fun setWebChromeClient() { webView.webChromeClient = WebChromeClient() }
    /**
     * The null callback means the script's result is discarded.
     */
    override fun evaluateJavascript(str: String) = webView.evaluateJavascript(str, null)
}

/**
 * Hosts the page and is the container's LifecycleOwner (its ON_START/ON_STOP reach the page).
 */
class BoxPageActivity : Activity(), LifecycleOwner {
    /**
     * A plain Activity has no lifecycle of its own, so the registry is driven by hand from the
     * callbacks below.
     */
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    lateinit var page: PageWebView
    lateinit var container: WebContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moved to CREATED before the container is built, because the container takes this
        // activity as its owner.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // page is set only when the container calls the factory; tests reach the web view through
        // it.
        container = WebContainer(this, this, { PageWebView(this).also { page = it } }, BoxProtoDataFactory, "1.0")
        setContentView(container)
        // The intent's data URL if there is one, otherwise the bundled page.
        container.loadUrl(intent.dataString ?: "file:///android_asset/box/index.html")
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        // ON_STOP is sent before super, the reverse of ON_START, which is sent after it.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        // The container is disposed while the owner is still CREATED, before ON_DESTROY.
        container.dispose()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
