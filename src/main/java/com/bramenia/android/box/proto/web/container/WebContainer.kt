/*
 * A FrameLayout that hosts one web view wrapper filling its bounds, routes JavaScript calls
 * through a JS interface into a WebPluginManager, and relays page lifecycle events to an optional
 * listener. Construction configures the web view, registers three internal plugins, subscribes to
 * the host lifecycle and to layout changes, and only then turns touch interception on. Host start
 * and stop and layout changes become foreground, background and resize posts through the lifecycle
 * plugin. loadUrl, start, close, end and dispose drive the plugin manager's phases. A touch down
 * outside the page's hittable areas is taken by the container instead of passing to the web view.
 */
package com.bramenia.android.box.proto.web.container

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.bramenia.android.box.proto.base.IProtoDataFactory
import com.bramenia.android.box.proto.web.container.jsinterface.BoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.jsinterface.IBoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.jsinterface.ProtoJsDelegate
import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.IWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.WebPluginManager
import com.bramenia.android.box.proto.web.container.plugin.internal.WebHittableAreasPlugin
import com.bramenia.android.box.proto.web.container.plugin.internal.WebLifecyclePlugin
import com.bramenia.android.box.proto.web.container.plugin.internal.WebTypeCodeSupportPlugin
import com.bramenia.android.box.proto.web.container.webview.WebViewWrapper
import com.bramenia.android.tutor.box.proto.definition.WebClose
import com.bramenia.android.tutor.box.proto.definition.WebEnd
import com.bramenia.android.tutor.box.proto.definition.WebFatalError
import com.bramenia.android.tutor.box.proto.definition.WebHitableAreasUpdated
import com.bramenia.android.tutor.box.proto.definition.WebJsReady
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed
import com.bramenia.android.tutor.box.proto.definition.WebReady

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class WebContainer @JvmOverloads constructor(
    context: Context,
    private val lifecycleOwner: LifecycleOwner?,
    webViewFactory: () -> WebViewWrapper,
    webDataFactory: IProtoDataFactory,
    private val webDataVersion: String,
    jsInterfaceFactory: ((ProtoJsDelegate) -> IBoxProtoJsInterface)? = null
) : FrameLayout(context), LifecycleObserver, CoroutineScope by MainScope() {

    companion object {
        const val BOX_PROTO_JS_INTERFACE_NAME = "WebView"
        private const val TEXT_ZOOM_FACTOR = 100
    }

    private var lifecycleListener: LifecycleListener? = null
    private val webView: WebViewWrapper by lazy { webViewFactory() }
    /**
     * Lazy so that pluginManager, declared below, is already set when setupWebView in init first
     * reads this; the manager serves as the ProtoJsDelegate, and a supplied factory replaces the
     * default BoxProtoJsInterface.
     */
    private val jsInterface: IBoxProtoJsInterface by lazy {
        jsInterfaceFactory?.invoke(pluginManager) ?: BoxProtoJsInterface(pluginManager)
    }
    private val pluginManager = WebPluginManager(webDataFactory)

    /**
     * Forwards each page event to the current listener, so events arriving while no listener is
     * set are dropped; it also reads lifecyclePlugin, which is assigned by the time any event
     * arrives.
     */
    private val lifecycleDelegate by lazy {
        object : WebLifecyclePlugin.WebLifecycleDelegate {
            override fun onWebJsReady(webJsReady: WebJsReady) {
                lifecycleListener?.onWebJsReady(webJsReady)
            }

            override fun onWebReady(webReady: WebReady) {
                lifecycleListener?.onWebReady(webReady)
                // Once the page reports ready, it is told the app is active, after the listener
                // has been notified.
                lifecyclePlugin.postAppActive()
            }

            override fun onWebClose(webClose: WebClose) {
                lifecycleListener?.onWebClose(webClose)
            }

            override fun onWebEnd(webEnd: WebEnd) {
                lifecycleListener?.onWebEnd(webEnd)
            }

            override fun onWebLoadFailed(webLoadFailed: WebLoadFailed) {
                lifecycleListener?.onWebLoadFailed(webLoadFailed)
            }

            override fun onWebFatalError(webFatalError: WebFatalError) {
                lifecycleListener?.onWebFatalError(webFatalError)
            }

        }
    }
    /**
     * Reading lifecycleDelegate here creates the lazy delegate, so the plugin and its delegate
     * exist before init registers the plugin.
     */
    private val lifecyclePlugin: WebLifecyclePlugin = WebLifecyclePlugin(lifecycleDelegate)
    private val onLayoutChangeListener by lazy {
        object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Posts a resize on every layout-change callback without comparing the old and new
                // bounds.
                lifecyclePlugin.postAppResize()
            }
        }
    }

    private val hittableAreasPlugin by lazy { WebHittableAreasPlugin() }

    /**
     * Stays false while init runs and is switched on as the last step of construction.
     */
    private var enableTouchInterception = false

    init {
        setupWebView()
        initInternalPlugins()

        lifecycleOwner?.lifecycle?.addObserver(this)

        addOnLayoutChangeListener(onLayoutChangeListener)

        enableTouchInterception = true
    }

    private fun initInternalPlugins() {
        // Each internal plugin is bound to the web view before the manager receives it.
        registerInternalPlugin(WebTypeCodeSupportPlugin(webDataVersion))
        registerInternalPlugin(lifecyclePlugin)
        registerInternalPlugin(hittableAreasPlugin)
    }

    private fun setupWebView() {
        with(webView) {
            setTextZoom(TEXT_ZOOM_FACTOR)

            // settings about webView
            setJavaScriptEnabled(true)

            // The page reaches jsInterface as a global object under this name.
            addJavascriptInterface(jsInterface, BOX_PROTO_JS_INTERFACE_NAME)
            // Allow mixed https and http requests
            setMixedContentMode()

            // Disallow cross-origin access from file URLs
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            setLocalStorage(true)
            // end settings about webView

            this@WebContainer.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    @Deprecated("Only used for legacy js interface.")
    fun updateWebHittableAreas(webHitableAreasUpdated: WebHitableAreasUpdated) {
        hittableAreasPlugin.updateWebHittableAreas(webHitableAreasUpdated)
    }

    fun enableTouchInterception() {
        enableTouchInterception = true
    }

    fun disableTouchInterception() {
        enableTouchInterception = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableTouchInterception) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                // Touch coordinates become fractions of the web view size, e.g. x 540 on a width
                // of 1080 gives 0.5; the down is intercepted when the point lies outside every
                // hittable area. With float division, a zero width or height yields an infinite or
                // NaN fraction.
                !hittableAreasPlugin.isInHittableArea((ev.x / webView.width).toDouble(), (ev.y / webView.height).toDouble())
            } else {
                // Only the down is decided here; later events of a gesture use FrameLayout's
                // default handling.
                super.onInterceptTouchEvent(ev)
            }
        } else {
            // While disabled, nothing is intercepted and every touch reaches the web view.
            false
        }
    }

    /**
     * Only BaseWebPlugin subclasses get the web view bound; other IWebPlugin implementations are
     * registered without it.
     */
    private fun registerInternalPlugin(webPlugin: IWebPlugin) {
        (webPlugin as? BaseWebPlugin)?.bindWebView(webView)
        pluginManager.registerInternalPlugin(webPlugin)
    }

    fun registerPlugin(webPlugin: IWebPlugin) {
        (webPlugin as? BaseWebPlugin)?.bindWebView(webView)
        pluginManager.registerPlugin(webPlugin)
    }

    /**
     * Plugins are removed by type, not by instance.
     */
    fun unregisterPlugin(webPluginType: IWebPlugin.PluginType) {
        pluginManager.unregisterPlugin(webPluginType)
    }

    fun unregisterAllPlugins() {
        pluginManager.unregisterAllPlugins()
    }

    fun setProtoDataWhiteList(whiteList: Set<Int>?) {
        pluginManager.setProtoDataWhiteList(whiteList)
    }

    fun setProtoDataWhiteListEnable(enabled: Boolean) {
        pluginManager.whiteListEnabled = enabled
    }

    fun isProtoDataWhiteListEnable(): Boolean {
        return pluginManager.whiteListEnabled
    }

    /**
     * The URL starts loading before the manager's onLoad and then onStart run, in that order;
     * start() can later repeat onStart alone.
     */
    fun loadUrl(url: String) {
        webView.loadUrl(url)

        pluginManager.onLoad()
        pluginManager.onStart()
    }

    fun setLifecycleListener(lifecycleListener: LifecycleListener?) {
        this.lifecycleListener = lifecycleListener
    }

    /**
     * Called through the observer added in init for as long as it stays registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
        lifecyclePlugin.postAppForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        lifecyclePlugin.postAppBackground()
    }

    fun start() {
        pluginManager.onStart()
    }

    /**
     * The destroy notice reaches the page before the plugins are closed.
     */
    fun close() {
        lifecyclePlugin.postAppDestroy()
        pluginManager.onClose()
    }

    fun end() {
        pluginManager.onEnd()
    }

    /**
     * Cancels the MainScope, detaches the lifecycle and layout listeners, and disposes the plugins
     * before the web view is destroyed last.
     */
    fun dispose() {
        cancel()
        lifecycleOwner?.lifecycle?.removeObserver(this)
        removeOnLayoutChangeListener(onLayoutChangeListener)
        pluginManager.onDispose()
        webView.destroy()
    }

    /**
     * Implemented by the host and driven by lifecycleDelegate, one method for each page event.
     */
    interface LifecycleListener {
        fun onWebJsReady(webJsReady: WebJsReady)

        fun onWebReady(webReady: WebReady)
        fun onWebClose(webClose: WebClose)
        fun onWebEnd(webEnd: WebEnd)
        fun onWebLoadFailed(webLoadFailed: WebLoadFailed)
        fun onWebFatalError(webFatalError: WebFatalError)
    }
}
