/*
 * Glide listener that, when big-image monitoring is on, measures the bitmap of each successfully
 * loaded resource, reports it at once if it reaches the configured threshold, and passes every
 * measurement to the realtime monitor.
 */
package com.bramenia.android.apm.bigimage

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.BigImageReporter

/**
 * desc Glide大图监听，实现指定大图的上报和回调
 */
internal class GlideRequestListener<R : Any> : RequestListener<R> {

    /**
     * Returning false leaves Glide's normal failure handling in place; failures are not recorded
     * here.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: R?, model: Any, target: Target<R>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (!GlobalContext.isBigImageEnable) {
            return false
        }
        // Only BitmapDrawable and Bitmap resources give a bitmap; any other resource type yields
        // null and is skipped.
        val bitmap = if (resource is BitmapDrawable) {
            resource.bitmap
        } else if (resource is Bitmap) {
            resource
        } else {
            null
        }
        bitmap?.let {
            // byteCount is the in-memory size, e.g. a 1000x1000 ARGB_8888 bitmap has 4,000,000
            // bytes, about 3.81 MB.
            val mb = byte2MB(it.byteCount)
            val bean = NetImageBean(fromLib = "Glide", url = model.toString(), bitmapSizeMB = mb)
            if (mb >= GlobalContext.bigImageThreshold) {
                BigImageReporter.reportNow(bean)
            }
            // Runs for every measured bitmap, whether or not it crossed the threshold.
            RealtimeMonitorManager.onBigImage(bean)
        }
        // False lets Glide deliver the resource to the target as usual.
        return false
    }
}
