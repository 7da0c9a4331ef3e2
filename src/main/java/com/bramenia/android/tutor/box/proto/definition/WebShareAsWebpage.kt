/*
 * Holds a request to share a web page, converted to and from the protobuf WShareAsWebpage. The
 * request covers the link, text, thumbnail, target platforms and popup options. parseFrom decodes
 * a stream and fills this same instance through fromProto, which returns it. serializeTo writes
 * the fresh message built by toProto and returns its encoded size. A null property stands for a
 * field left unset on the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsWebpage
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebShareAsWebpage(
    var webpageUrl: String? = null,
    var title: String? = null,
    var description: String? = null,
    var thumbUrl: String? = null,
    var thumbRef: String? = null,
    var platform: List<String>? = null,
    var showPopWindow: Boolean? = null,
    var onPlatformSelected: String? = null
): IProtoData {

    override val typeCode = 9011

    @Throws(IOException::class) 
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WShareAsWebpage.parseFrom(input))
    }

    fun fromProto(protoData: WShareAsWebpage): WebShareAsWebpage = this.apply {
        if (protoData.hasWebpageUrl()) webpageUrl = protoData.webpageUrl
        if (protoData.hasTitle()) title = protoData.title
        if (protoData.hasDescription()) description = protoData.description
        if (protoData.hasThumbUrl()) thumbUrl = protoData.thumbUrl
        if (protoData.hasThumbRef()) thumbRef = protoData.thumbRef
        // Repeated fields carry no presence flag, so an empty list counts as absent. A platform of
        // emptyList writes nothing and parses back as null on a new instance. toList copies the
        // items into a list detached from the message.
        if (protoData.platformCount > 0) platform = protoData.platformList.toList()
        if (protoData.hasShowPopWindow()) showPopWindow = protoData.showPopWindow
        if (protoData.hasOnPlatformSelected()) onPlatformSelected = protoData.onPlatformSelected
    }

    @Throws(IOException::class) 
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WShareAsWebpage {
        val builder = WShareAsWebpage.newBuilder()
        
        // Each let guard keeps nulls away from the builder setters, which reject null, and leaves
        // that field unset.
        webpageUrl?.let { builder.setWebpageUrl(it) }
        
        title?.let { builder.setTitle(it) }
        
        description?.let { builder.setDescription(it) }
        
        thumbUrl?.let { builder.setThumbUrl(it) }
        
        thumbRef?.let { builder.setThumbRef(it) }
        
        platform?.let { builder.addAllPlatform(it) }
        
        showPopWindow?.let { builder.setShowPopWindow(it) }
        
        onPlatformSelected?.let { builder.setOnPlatformSelected(it) }
        
        return builder.build()
    }
}
