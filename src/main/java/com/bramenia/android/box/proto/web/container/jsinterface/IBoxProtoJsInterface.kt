/*
 * Declares the single postProto entry point that page JavaScript may call.
 */
package com.bramenia.android.box.proto.web.container.jsinterface

import android.webkit.JavascriptInterface

interface IBoxProtoJsInterface {

    @JavascriptInterface
    fun postProto(protoDataStr: String?, callbackFn: String?)
}
