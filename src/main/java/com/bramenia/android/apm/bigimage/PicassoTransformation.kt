/*
 * Picasso transformation that, when big-image monitoring is on, measures each bitmap, reports it
 * at once if it reaches the threshold and sends every measurement to the realtime monitor; both
 * paths return the same bitmap unchanged.
 */
package com.bramenia.android.apm.bigimage

import android.graphics.Bitmap
import android.net.Uri
import com.squareup.picasso.Transformation
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.BigImageReporter

/**
 * desc Picasso大图监听，实现大图的上报和回调
 */
internal class PicassoTransformation(private val mUri: Uri?) : Transformation {

    override fun transform(bitmap: Bitmap): Bitmap {
        if (!GlobalContext.isBigImageEnable) {
            return bitmap
        }

        val mb = byte2MB(bitmap.byteCount)
        // A null URI is reported with an empty url.
        val bean = NetImageBean(fromLib = "Picasso", url = mUri?.toString().orEmpty(), bitmapSizeMB = mb)
        if (mb >= GlobalContext.bigImageThreshold) {
            BigImageReporter.reportNow(bean)
        }
        RealtimeMonitorManager.onBigImage(bean)
        return bitmap
    }

    override fun key(): String = "YfdApm&Picasso&LargeBitmapTransformation"
}
