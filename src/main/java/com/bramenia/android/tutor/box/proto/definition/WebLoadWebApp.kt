/*
 * Carries the webAppBox and preLoadWebAppBox strings and an optional WebViewRect for a
 * WebNavigateProto.WLoadWebApp message. Reading goes parseFrom then fromProto. Writing goes
 * serializeTo then toProto. The rect is converted through WebViewRect's own fromProto and toProto,
 * so it nests one message inside the other. typeCode is fixed at 408.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadWebApp : IProtoData {
    var webAppBox: String? = null
    var rect: WebViewRect? = null
    var preLoadWebAppBox: String? = null
    override val typeCode: Int = 408

    constructor()

    constructor(
        webAppBox: String? = null,
        rect: WebViewRect? = null,
        preLoadWebAppBox: String? = null
    ) {
        this.webAppBox = webAppBox
        this.rect = rect
        this.preLoadWebAppBox = preLoadWebAppBox
    }
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebNavigateProto.WLoadWebApp.parseFrom(input))
    }
    /**
     * Fields missing from the message keep their current values, and the same instance is returned
     * for chaining.
     */
    fun fromProto(proto: WebNavigateProto.WLoadWebApp): WebLoadWebApp {
        if (proto.hasWebAppBox()) {
            this.webAppBox = proto.webAppBox
        }
        // A new WebViewRect is built on each read instead of updating an existing rect.
        if (proto.hasRect()) {
            this.rect = WebViewRect().fromProto(proto.rect)
        }
        if (proto.hasPreLoadWebAppBox()) {
            this.preLoadWebAppBox = proto.preLoadWebAppBox
        }
        return this
    }
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        return proto.run {
            this.writeTo(output)
            this.serializedSize
        }
    }
    fun toProto(): WebNavigateProto.WLoadWebApp {
        val builder = WebNavigateProto.WLoadWebApp.newBuilder()
        this.webAppBox?.let {
            builder.webAppBox = it
        }
        // The nested message is rebuilt from rect each time toProto runs, so later edits to rect
        // only appear in later calls.
        this.rect?.let {
            builder.rect = it.toProto()
        }
        this.preLoadWebAppBox?.let {
            builder.preLoadWebAppBox = it
        }
        return builder.build()
    }
}
