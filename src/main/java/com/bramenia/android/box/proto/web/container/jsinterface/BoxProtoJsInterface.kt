/*
 * Exposes postProto to page JavaScript through an Android JavascriptInterface method and forwards
 * every call unchanged to the injected delegate.
 */
package com.bramenia.android.box.proto.web.container.jsinterface

import android.webkit.JavascriptInterface

class BoxProtoJsInterface(private val delegate: ProtoJsDelegate) : IBoxProtoJsInterface {

    @JavascriptInterface
    override fun postProto(protoDataStr: String?, callbackFn: String?) {
        delegate.postProto(protoDataStr, callbackFn)
    }
}
