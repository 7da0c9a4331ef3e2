/*
 * Base class for plugins that pass protocol messages between the app and a page inside an
 * IWebView. A plugin is bound to a web view and a WebPluginManager. The manager supplies the
 * coroutine scope for sends, the gson used for logging, and the type-code sets. Outgoing messages
 * become base64 text inside a javascript: snippet, either pushed to window.WebAppApi.postProto or
 * passed to a page function whose name came with a web request. onDispose clears both bindings,
 * after which every send silently does nothing.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.box.proto.web.container.utils.toBase64
import com.bramenia.android.box.proto.web.container.webview.IWebView
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.CommonLogClient
import com.bramenia.android.tutor.box.proto.BoxProtoTypeCodeConstant
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseWebPlugin : IWebPlugin {

    companion object {
        private const val JS_UNDEFINED = "undefined"

        /**
         * Wraps the text in double quotes and escapes quote, backslash, CR, LF and U+2028/U+2029,
         * so arbitrary text can be placed inline as a JavaScript string literal; for example a"b
         * becomes "a\"b". Every other character passes through unchanged.
         */
        private fun toJsStringLiteral(value: String): String {
            val sb = StringBuilder("\"")
            for (c in value) {
                when (c) {
                    '"' -> sb.append("\\\"")
                    '\\' -> sb.append("\\\\")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\u2028' -> sb.append("\\u2028")
                    '\u2029' -> sb.append("\\u2029")
                    else -> sb.append(c)
                }
            }
            return sb.append('"').toString()
        }
    }

    /**
     * Set only through bindWebView and reset to null by onDispose; each send reads it again and
     * skips the work when it is null.
     */
    internal var webView: IWebView? = null
        private set
    /**
     * While this is null, launch is never reached, so no message, callback or event is sent.
     */
    internal var pluginManager: WebPluginManager? = null

    fun bindWebView(webView: IWebView) {
        this.webView = webView
    }

    internal fun bindPluginManager(pluginManager: WebPluginManager) {
        this.pluginManager = pluginManager
    }

    protected fun sendAppProtoData(appProtoData: IProtoData) {
        // Work runs in the manager's scope; base64 encoding and logging happen before withContext
        // switches to Main for the WebView call.
        pluginManager?.launch {
            webView ?: return@launch
            val base64String = appProtoData.toBase64()
            val loadUrl = "javascript:if(window.WebAppApi.postProto){window.WebAppApi.postProto(\"$base64String\")}"

            // An IllegalArgumentException from building or sending the log is ignored, so a
            // logging problem never stops delivery to the page.
            try {
                CommonLogClient.log(
                    CommonLog.Builder("/webApp/onAppCallWebApp")
                        .offline(true)
                        .build(mapOf("protoFromApp" to (pluginManager?.gson?.toJson(appProtoData).orEmpty())))
                )
            } catch (e: IllegalArgumentException) {
                // do nothing
            }

            // this type code is run as script, all others are loaded as a URL
            if (appProtoData.typeCode == BoxProtoTypeCodeConstant.APP_SELECT_ALBUM_PHOTO) {
                withContext(Dispatchers.Main) {
                    webView?.evaluateJavascript(loadUrl)
                }
            } else {
                withContext(Dispatchers.Main) {
                    webView?.loadUrl(loadUrl)
                }
            }
        }
    }

    /**
     * Falls back to an empty set when no manager is bound.
     */
    protected fun getSupportedTypeCodes() = pluginManager?.getSupportedTypeCodes() ?: emptySet()

    protected fun isAppProtoSupported(typeCode: Int): Boolean {
        // Comparing with true turns a missing manager or a missing set into false.
        return pluginManager?.webSupportedTypeCodes?.contains(typeCode) == true
    }

    /**
     * Final, so subclasses only ever receive the parsed form; a null callbackFn still yields a
     * WebCallback, which then does nothing when invoked.
     */
    final override fun onConsumeWebProtoData(webProtoData: IProtoData, callbackFn: String?) {
        val webCallback = parseAsWebCallback(callbackFn)
        onConsumeWebProtoData(webProtoData, webCallback)
    }

    protected abstract fun onConsumeWebProtoData(webProtoData: IProtoData, webCallback: WebCallback?)


    override fun onLoad() {
    }

    override fun onStart() {
    }

    override fun onEnd() {
    }

    override fun onClose() {
    }

    override fun onDispose() {
        webView = null
        pluginManager = null
    }

    protected fun parseAsWebCallback(callbackFn: String?): WebCallback {
        return WebCallback(callbackFn = callbackFn)
    }

    /**
     * Lets subclass code reply with callback(data) or callback(errorProtoData = err) without
     * passing the plugin.
     */
    protected fun WebCallback.invoke(
        webProtoData: IProtoData? = null,
        errorProtoData: IProtoData? = null
    ) {
        invoke(this@BaseWebPlugin, webProtoData, errorProtoData)
    }

    /**
     * Adapts the callback to a plain function type for code that takes a result-and-error lambda.
     */
    protected fun WebCallback.toCallback(): ((IProtoData?, IProtoData?) -> Unit) {
        return { webProtoData: IProtoData?, errorProtoData: IProtoData? ->
            this@toCallback.invoke(webProtoData, errorProtoData)
        }
    }

    /**
     * Holds only the page's global function name, so it can be stored and invoked later against
     * whichever plugin is passed in.
     */
    data class WebCallback internal constructor(internal val callbackFn: String?) : Serializable {

        fun invoke(
            webPlugin: BaseWebPlugin,
            webProtoData: IProtoData? = null,
            errorProtoData: IProtoData? = null
        ) {
            // Null, empty or the literal text undefined means the page gave no callback, so
            // nothing is sent.
            if (callbackFn.isNullOrEmpty() || callbackFn == JS_UNDEFINED) {
                return
            }
            webPlugin.pluginManager?.launch {
                val webView = webPlugin.webView ?: return@launch
                val webProtoBase64String = webProtoData?.toBase64()
                val errorProtoBase64String = errorProtoData?.toBase64()
                // A missing or empty payload becomes a bare undefined, while any other payload
                // becomes quoted base64; a success-only reply yields window.fn("QUJD",undefined).
                val webProtoJsParam =
                    if (webProtoBase64String.isNullOrEmpty()) JS_UNDEFINED else "\"$webProtoBase64String\""
                val errorProtoJsParam =
                    if (errorProtoBase64String.isNullOrEmpty()) JS_UNDEFINED else "\"$errorProtoBase64String\""
                val loadUrl =
                    "javascript:if(window.$callbackFn){window.$callbackFn($webProtoJsParam,$errorProtoJsParam)}"
                try {
                    webPlugin.pluginManager?.gson.let {
                        CommonLogClient.log(
                            CommonLog.Builder("/webApp/onAppCallbackWebApp")
                                .offline(true)
                                .build(
                                    mapOf(
                                        "protoFromApp" to (it?.toJson(webProtoData)
                                            ?: ""),
                                        "errorProtoFromApp" to (it?.toJson(errorProtoData)
                                            ?: "")
                                    )
                                )
                        )
                    }
                } catch (e: IllegalArgumentException) {
                    // do nothing
                }
                // Callback replies always go through loadUrl, with no script branch like the one
                // in sendAppProtoData.
                withContext(Dispatchers.Main) {
                    webView.loadUrl(loadUrl)
                }
            }
        }
    }

    protected fun parseAsWebEventCallback(eventCallbackFn: String?): WebEventCallback {
        return WebEventCallback(eventCallbackFn = eventCallbackFn)
    }

    protected fun WebEventCallback.invoke(
        eventName: String?,
        payload: String? = null
    ) {
        invoke(webPlugin = this@BaseWebPlugin, eventName = eventName, payload = payload)
    }

    /**
     * Works like WebCallback, but carries an event name and an optional raw string payload instead
     * of protos.
     */
    data class WebEventCallback internal constructor(internal val eventCallbackFn: String?) :
        Serializable {

        fun invoke(webPlugin: BaseWebPlugin, eventName: String?, payload: String? = null) {
            if (eventCallbackFn.isNullOrEmpty() || eventCallbackFn == JS_UNDEFINED) {
                return
            }
            webPlugin.pluginManager?.launch {
                val webView = webPlugin.webView ?: return@launch
                // The event name and payload are free text, so they are escaped, unlike the base64
                // values used elsewhere.
                val eventNameParam =
                    if (eventName.isNullOrEmpty()) JS_UNDEFINED else toJsStringLiteral(eventName)
                // A null payload drops the second argument, while an empty one is still passed as
                // ""; for example, event ready with payload x yields window.fn("ready", "x").
                val loadUrl = if (payload == null) {
                    "javascript:if(window.$eventCallbackFn){window.$eventCallbackFn($eventNameParam)}"
                } else {
                    "javascript:if(window.$eventCallbackFn){window.$eventCallbackFn($eventNameParam, ${toJsStringLiteral(payload)})}"
                }
                withContext(Dispatchers.Main) {
                    webView.loadUrl(loadUrl)
                }
            }
        }
    }
}
