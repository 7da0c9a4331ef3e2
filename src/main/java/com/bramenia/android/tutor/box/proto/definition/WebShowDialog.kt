/*
 * Describes a dialog to show, exchanged as the protobuf WShowDialog. It holds a title, body text,
 * two button labels, the onCancel and onConfirm strings and a DialogType. parseFrom decodes a
 * stream into this instance through fromProto. serializeTo writes the message built by toProto and
 * returns its size in bytes. Every property is nullable, and null stands for an unset field.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto.WShowDialog
import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto.WShowDialog.DialogType
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebShowDialog(
    var title: String? = null,
    var content: String? = null,
    var cancelButtonText: String? = null,
    var confirmButtonText: String? = null,
    var onCancel: String? = null,
    var onConfirm: String? = null,
    var type: DialogType? = null
): IProtoData {

    override val typeCode = 202

    @Throws(IOException::class) 
    override fun parseFrom(input: InputStream): IProtoData {
        // Malformed input raises an IOException from the protobuf parser before fromProto runs, so
        // no property is partly updated.
        return fromProto(WShowDialog.parseFrom(input))
    }

    fun fromProto(protoData: WShowDialog): WebShowDialog = this.apply {
        if (protoData.hasTitle()) title = protoData.title
        if (protoData.hasContent()) content = protoData.content
        if (protoData.hasCancelButtonText()) cancelButtonText = protoData.cancelButtonText
        if (protoData.hasConfirmButtonText()) confirmButtonText = protoData.confirmButtonText
        if (protoData.hasOnCancel()) onCancel = protoData.onCancel
        if (protoData.hasOnConfirm()) onConfirm = protoData.onConfirm
        // Each field is copied only when present, so reusing an instance for a second parse keeps
        // earlier values for any field the new message omits.
        if (protoData.hasType()) type = protoData.type
    }

    @Throws(IOException::class) 
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WShowDialog {
        val builder = WShowDialog.newBuilder()
        
        title?.let { builder.setTitle(it) }
        
        content?.let { builder.setContent(it) }
        
        cancelButtonText?.let { builder.setCancelButtonText(it) }
        
        confirmButtonText?.let { builder.setConfirmButtonText(it) }
        
        onCancel?.let { builder.setOnCancel(it) }
        
        onConfirm?.let { builder.setOnConfirm(it) }
        
        type?.let { builder.setType(it) }
        
        return builder.build()
    }
}
