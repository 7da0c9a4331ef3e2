/*
 * Lets a plugin route incoming proto data by typeCode. Subclasses register one handler per code,
 * and the registered codes become the handled set. Each consumed message goes to the handler for
 * its code, or nowhere if none is registered.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoData

abstract class BaseWebPluginKt : BaseWebPlugin() {

    protected val handlers = mutableMapOf<Int, (Nothing, WebCallback?) -> Unit>()

    protected fun <T : IProtoData> registerHandler(
        typeCode: Int,
        handler: (T, WebCallback?) -> Unit
    ) {
        // A later registration for the same code replaces the earlier handler.
        handlers[typeCode] = handler
    }

    /**
     * Returns the live key view, so handlers registered later are included.
     */
    final override fun getHandledTypeCodes() = handlers.keys

    @Suppress("UNCHECKED_CAST")
    final override fun onConsumeWebProtoData(webProtoData: IProtoData, webCallback: WebCallback?) {
        (handlers[webProtoData.typeCode] as? ((IProtoData, WebCallback?) -> Unit))?.also {
            it(webProtoData, webCallback)
        }
    }
}
