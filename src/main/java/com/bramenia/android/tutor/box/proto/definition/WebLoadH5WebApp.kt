/*
 * Carries a URL, a list of KeyValueProto query entries, a clearWebView flag and a reward-animation
 * parameter for a WebNavigateProto.WLoadH5WebApp message. Reading goes parseFrom then fromProto.
 * Writing goes serializeTo then toProto. Nested query entries are converted one by one through
 * KeyValueProto's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadH5WebApp : IProtoData {
    var url: String? = null
    var query: List<KeyValueProto>? = null
    var clearWebView: Boolean? = null
    var rewardAnimationParameter: String? = null
    override val typeCode: Int = 401

    constructor()

    constructor(
        url: String? = null,
        query: List<KeyValueProto>? = null,
        clearWebView: Boolean? = null,
        rewardAnimationParameter: String? = null
    ) {
        this.url = url
        this.query = query
        this.clearWebView = clearWebView
        this.rewardAnimationParameter = rewardAnimationParameter
    }
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebNavigateProto.WLoadH5WebApp.parseFrom(input))
    }
    fun fromProto(proto: WebNavigateProto.WLoadH5WebApp): WebLoadH5WebApp {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        // The repeated field has no presence flag, so an empty list is indistinguishable from an
        // absent one. In that case query is left unchanged, and on a fresh instance it stays null
        // rather than becoming an empty list.
        if (proto.queryCount > 0) {
            this.query = proto.queryList.map {
                KeyValueProto().fromProto(it)
            }
        }
        if (proto.hasClearWebView()) {
            this.clearWebView = proto.clearWebView
        }
        if (proto.hasRewardAnimationParameter()) {
            this.rewardAnimationParameter = proto.rewardAnimationParameter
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
    fun toProto(): WebNavigateProto.WLoadH5WebApp {
        val builder = WebNavigateProto.WLoadH5WebApp.newBuilder()
        this.url?.let {
            builder.url = it
        }
        // Example: query = emptyList() adds zero entries. Reading that message back then gives
        // query == null, not an empty list.
        this.query?.let {
            builder.addAllQuery(it.map {
                it.toProto()
            })
        }
        // clearWebView = false is still written, since only null is skipped.
        this.clearWebView?.let {
            builder.clearWebView = it
        }
        this.rewardAnimationParameter?.let {
            builder.rewardAnimationParameter = it
        }
        return builder.build()
    }
}
