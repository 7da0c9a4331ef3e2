/*
 * Describes a launcher extension by name, icon bytes and start parameter; the companion turns a
 * drawable resource id into PNG bytes for the icon.
 */
package com.bramenia.tutor.model.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.android.common.util.ApplicationHelper

import java.io.ByteArrayOutputStream

class LauncherExtensionInfo(val name: String,
                            val icon: ByteArray,
                            val startParameter: String) : BaseData() {

    companion object {
        fun getByteArrayFromRes(icon: Int): ByteArray {

            val resource = ApplicationHelper.getInstance().resources
            val iconBitmap = BitmapFactory.decodeResource(resource, icon)

            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 does not change the output.
            iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

            return baos.toByteArray()
        }
    }
}
