/*
 * Compresses a bitmap into a byte array through an in-memory stream, JPEG at quality 100 by
 * default.
 */
@file:JvmName("BitmapUtils")

package com.bramenia.android.common.extension

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 将bitmap转换为byte 数组
 */
fun Bitmap.toByteArray(compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, compressQuality: Int = 100): ByteArray =
        ByteArrayOutputStream().use {
            this.compress(compressFormat, compressQuality, it)
            it.toByteArray()
        }
