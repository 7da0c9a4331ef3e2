/*
 * Maps a mutable holder to and from the generated WOfflineReplayResourceCallback protobuf message,
 * which carries a resource type and text content. parseFrom runs the generated parser and then
 * fromProto, which fills this same instance. serializeTo builds a new message with toProto and
 * writes it. In both directions a null field here stands for an unset field in the message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOfflineReplayResourceCallback(
    var resourceType: WebStoreProto.OfflineReplayResourceType? = null,
    var content: String? = null
) : IProtoData {
    /**
     * Returns the field's current value, which stays 0 unless something writes it.
     */
    // 通过 Java 的反射方式获取, 请不要修改。
    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WOfflineReplayResourceCallback.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebStoreProto.WOfflineReplayResourceCallback): WebOfflineReplayResourceCallback {
        // Only fields present in the message overwrite the holder, so a reused instance keeps old
        // values: content "a" stays "a" after parsing a message that has no content.
        if (proto.hasResourceType()) {
            resourceType = proto.resourceType
        }
        if (proto.hasContent()) {
            content = proto.content
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebStoreProto.WOfflineReplayResourceCallback {
        return WebStoreProto.WOfflineReplayResourceCallback.newBuilder()
            .apply {
                // The label is needed because a bare resourceType inside the builder's apply would
                // resolve to the builder's own getter, not to this holder's field.
                this@WebOfflineReplayResourceCallback.resourceType?.let { setResourceType(it) }
                this@WebOfflineReplayResourceCallback.content?.let { setContent(it) }
            }
            .build()
    }

}
