/*
 * Receives forwarded postProto calls, each with raw message text and an optional callback name.
 */
package com.bramenia.android.box.proto.web.container.jsinterface

interface ProtoJsDelegate {

    fun postProto(protoDataStr: String?, callbackFn: String?)
}
