/*
 * Registers two typecode handlers that sync supported typecodes between App and Web. One answers a
 * Web query with the App's supported typecodes and the proto version. The other stores the
 * typecodes the Web reports on the shared pluginManager.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.BaseWebPluginKt
import com.bramenia.android.box.proto.web.container.plugin.IWebPlugin
import com.bramenia.android.tutor.box.proto.BoxProtoTypeCodeConstant
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodes
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodesCallback
import com.bramenia.android.tutor.box.proto.definition.WebWebSupportedTypecodes

// 在 App 与 Web 之间同步双方支持的 typecode
class WebTypeCodeSupportPlugin(private val boxProtoVersion: String) : BaseWebPluginKt() {
    override fun getPluginType(): IWebPlugin.PluginType = InternalWebTypeCodeSupport

    init {
        // Registering in init puts both entries in the handlers map before this plugin can receive
        // any message.
        handlers[BoxProtoTypeCodeConstant.WEB_SUPPORTED_TYPECODES] = ::onRequestSupportedTypeCodes
        handlers[BoxProtoTypeCodeConstant.WEB_WEB_SUPPORTED_TYPECODES] = ::onReceiveWebSupportedTypeCodes
    }

    private fun onRequestSupportedTypeCodes(
        protoData: WebSupportedTypecodes,
        webCallback: BaseWebPlugin.WebCallback?
    ) {
        // If pluginManager is null, the reply still goes out with a null list.
        val appSupportedTypeCodes = pluginManager?.getSupportedTypeCodes()?.toList();
        if (webCallback != null) webCallback.invoke(
            WebSupportedTypecodesCallback(
                appSupportedTypeCodes, boxProtoVersion
            )
        )
    }

    private fun onReceiveWebSupportedTypeCodes(
        protoData: WebWebSupportedTypecodes,
        webCallback: BaseWebPlugin.WebCallback?
    ) {
        // A missing typecodes list becomes an empty set, so the earlier set is cleared, not kept.
        // Duplicate codes collapse into one entry.
        val webSupportedTypeCodes = protoData.typecodes?.toSet() ?: emptySet()
        pluginManager?.webSupportedTypeCodes = webSupportedTypeCodes
        // This no-argument call only acknowledges receipt.
        if (webCallback != null) webCallback.invoke()
    }

    object InternalWebTypeCodeSupport : IWebPlugin.PluginType
}
