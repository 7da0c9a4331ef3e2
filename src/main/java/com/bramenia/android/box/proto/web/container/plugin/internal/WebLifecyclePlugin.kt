/*
 * Bridges web-page lifecycle messages and native app lifecycle events. The JS-ready, ready, close,
 * end, load-failed and fatal-error messages are routed through the inherited handlers map, one
 * private method per type code. Each method passes the decoded message to the delegate, then
 * invokes the callback if one came with it. In the other direction, each postApp method sends a
 * freshly constructed app message through sendAppProtoData.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.BaseWebPluginKt
import com.bramenia.android.box.proto.web.container.plugin.IWebPlugin
import com.bramenia.android.tutor.box.proto.BoxProtoTypeCodeConstant
import com.bramenia.android.tutor.box.proto.definition.AppActive
import com.bramenia.android.tutor.box.proto.definition.AppBackground
import com.bramenia.android.tutor.box.proto.definition.AppDestroy
import com.bramenia.android.tutor.box.proto.definition.AppForeground
import com.bramenia.android.tutor.box.proto.definition.AppResize
import com.bramenia.android.tutor.box.proto.definition.WebClose
import com.bramenia.android.tutor.box.proto.definition.WebEnd
import com.bramenia.android.tutor.box.proto.definition.WebFatalError
import com.bramenia.android.tutor.box.proto.definition.WebJsReady
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed
import com.bramenia.android.tutor.box.proto.definition.WebReady

/**
 *
 *  用于Web生命周期消息的收发
 *
 */
class WebLifecyclePlugin(private val delegate: WebLifecycleDelegate) : BaseWebPluginKt() {

    object InternalWebLifecycle : IWebPlugin.PluginType

    override fun getPluginType(): IWebPlugin.PluginType = InternalWebLifecycle


    /**
     * Receives the six web lifecycle events. Each method runs before the plugin invokes that
     * message's callback, so it can act before the web side's callback fires.
     */
    interface WebLifecycleDelegate {

        fun onWebJsReady(webJsReady: WebJsReady)

        fun onWebReady(webReady: WebReady)

        fun onWebClose(webClose: WebClose)

        fun onWebEnd(webEnd: WebEnd)

        fun onWebLoadFailed(webLoadFailed: WebLoadFailed)

        fun onWebFatalError(webFatalError: WebFatalError)
    }

    /**
     * The map is keyed by type code, and each entry takes the decoded message plus an optional
     * callback. Filling it in init means every route exists as soon as the plugin is constructed.
     */
    init {
        handlers[BoxProtoTypeCodeConstant.WEB_JS_READY] = ::onWebJsReady
        handlers[BoxProtoTypeCodeConstant.WEB_READY] = ::onWebReady
        handlers[BoxProtoTypeCodeConstant.WEB_CLOSE] = ::onWebClose
        handlers[BoxProtoTypeCodeConstant.WEB_END] = ::onWebEnd
        handlers[BoxProtoTypeCodeConstant.WEB_LOAD_FAILED] = ::onWebLoadFailed
        handlers[BoxProtoTypeCodeConstant.WEB_FATAL_ERROR] = ::onWebFatalError
    }

    /**
     * Order is delegate first, callback second. A null callback is skipped without error.
     */
    private fun onWebJsReady(webJsReady: WebJsReady, webCallback: BaseWebPlugin.WebCallback?) {
        delegate.onWebJsReady(webJsReady)
        webCallback?.let {
            it.invoke()
        }
    }

    private fun onWebReady(webReady: WebReady, webCallback: BaseWebPlugin.WebCallback?) {
        delegate.onWebReady(webReady)
        webCallback?.let {
            it.invoke()
        }
    }

    private fun onWebClose(webClose: WebClose, webCallback: BaseWebPlugin.WebCallback?) {
        delegate.onWebClose(webClose)
        webCallback?.let {
            it.invoke()
        }
    }

    /**
     * Only the delegate is told. This plugin keeps no per-session state to reset here.
     */
    private fun onWebEnd(webEnd: WebEnd, webCallback: BaseWebPlugin.WebCallback?) {
        delegate.onWebEnd(webEnd)
        webCallback?.let {
            it.invoke()
        }
    }


    /**
     * Forwarded the same way as the other events; the plugin itself takes no recovery step.
     */
    private fun onWebLoadFailed(webLoadFailed: WebLoadFailed, webCallback: BaseWebPlugin.WebCallback?) {
        delegate.onWebLoadFailed(webLoadFailed)
        webCallback?.let {
            it.invoke()
        }
    }

    private fun onWebFatalError(webFatalError: WebFatalError, webCallback: BaseWebPlugin.WebCallback?) {
        delegate.onWebFatalError(webFatalError)
        webCallback?.let {
            it.invoke()
        }
    }

    /**
     * The postApp methods take no arguments. Each sends a new message object built with its
     * no-argument constructor.
     */
    fun postAppActive() {
        sendAppProtoData(AppActive())
    }

    fun postAppDestroy() {
        sendAppProtoData(AppDestroy())
    }

    fun postAppResize() {
        // No dimensions are passed in, so any size data is whatever AppResize sets on its own.
        sendAppProtoData(AppResize())
    }

    fun postAppBackground() {
        sendAppProtoData(AppBackground())
    }

    fun postAppForeground() {
        sendAppProtoData(AppForeground())
    }
}
