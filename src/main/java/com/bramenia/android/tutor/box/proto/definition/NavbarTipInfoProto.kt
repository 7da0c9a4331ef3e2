/*
 * Mirrors the navigation-bar tip message field by field across twelve nullable properties. Each
 * one is copied from the message only when its has-check is true and written to the builder only
 * when non-null. parseFrom and serializeTo both go through these two mappings, so a property added
 * here must be added to both, or it will be silently dropped in one direction.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * Every property defaults to null, meaning not set; an empty string or false is a real value and
 * is sent as such.
 */
class NavbarTipInfoProto(
        var title: String? = null,
        var text: String? = null,
        var icon: String? = null,
        var hidden: Boolean? = null,
        var onButtonPressed: String? = null,
        var iconFormat: WebUiProto.NavbarTipInfoProto.IconFormat? = null,
        var backgroundColor: Int? = null,
        var backgroundImage: String? = null,
        var backgroundImageFormat: String? = null,
        var textColor: Int? = null,
        var hideDivider: Boolean? = null,
        var textHtml: String? = null
) : IProtoData {
    override val typeCode = 0

    override fun parseFrom(input: InputStream): IProtoData =
            fromProto(WebUiProto.NavbarTipInfoProto.parseFrom(input))

    /**
     * Returns the size of the bytes written, taken from the same built message.
     */
    override fun serializeTo(output: OutputStream): Int =
            toProto().let {
                it.writeTo(output)
                it.serializedSize
            }

    /**
     * Mutates and returns this instance, so a tip parsed after another keeps any field the new
     * message omits; for example, an old textColor survives a message that carries only title.
     */
    fun fromProto(proto: WebUiProto.NavbarTipInfoProto): NavbarTipInfoProto = apply {
        if(proto.hasTitle()) {
            title = proto.title
        }

        if(proto.hasText()) {
            text = proto.text
        }

        if(proto.hasIcon()) {
            icon = proto.icon
        }

        if(proto.hasHidden()) {
            hidden = proto.hidden
        }

        if(proto.hasOnButtonPressed()) {
            onButtonPressed = proto.onButtonPressed
        }

        if(proto.hasIconFormat()) {
            iconFormat = proto.iconFormat
        }

        if(proto.hasBackgroundColor()) {
            backgroundColor = proto.backgroundColor
        }

        if(proto.hasBackgroundImage()) {
            backgroundImage = proto.backgroundImage
        }

        if(proto.hasBackgroundImageFormat()) {
            backgroundImageFormat = proto.backgroundImageFormat
        }

        if(proto.hasTextColor()) {
            textColor = proto.textColor
        }

        if(proto.hasHideDivider()) {
            hideDivider = proto.hideDivider
        }

        if(proto.hasTextHtml()) {
            textHtml = proto.textHtml
        }

    }

    /**
     * Builds a fresh message on each call. If only hidden is true, the reading side sees
     * hasHidden() as true and every other has-check as false.
     */
    fun toProto(): WebUiProto.NavbarTipInfoProto = WebUiProto.NavbarTipInfoProto.newBuilder().also { builder ->
        title?.let {
            builder.title = it
        }

        text?.let {
            builder.text = it
        }

        icon?.let {
            builder.icon = it
        }

        hidden?.let {
            builder.hidden = it
        }

        onButtonPressed?.let {
            builder.onButtonPressed = it
        }

        iconFormat?.let {
            builder.iconFormat = it
        }

        backgroundColor?.let {
            builder.backgroundColor = it
        }

        backgroundImage?.let {
            builder.backgroundImage = it
        }

        backgroundImageFormat?.let {
            builder.backgroundImageFormat = it
        }

        textColor?.let {
            builder.textColor = it
        }

        hideDivider?.let {
            builder.hideDivider = it
        }

        textHtml?.let {
            builder.textHtml = it
        }

    }.build()
}
