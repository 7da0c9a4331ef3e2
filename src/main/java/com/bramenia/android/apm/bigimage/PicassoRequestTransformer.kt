/*
 * Picasso request transformer that uses reflection to replace each request's transformation list
 * with a copy ending in a PicassoTransformation for the request's URI, so the loaded bitmap goes
 * through the big-image check.
 */
package com.bramenia.android.apm.bigimage

import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.Transformation
import java.lang.reflect.Field
import java.util.ArrayList

/**
 * desc Picasso大图监听，实现大图的上报和回调
 *
 * 通过反射修改 Request 的 transformations，追加大图检测的 Transformation
 */
internal class PicassoRequestTransformer : Picasso.RequestTransformer {

    override fun transformRequest(request: Request): Request {
        var transformationsField: Field? = null
        try {
            // A missing field is tolerated; the request is then returned unchanged.
            transformationsField = request.javaClass.getDeclaredField("transformations")
        } catch (e: NoSuchFieldException) {
            //It is not fail.
        }
        // The field type must accept a MutableList, or setting the new ArrayList would fail.
        if (transformationsField == null || !MutableList::class.java.isAssignableFrom(transformationsField.type)) {
            return request
        }
        transformationsField.setAccessible(true)
        // A new list is built because the existing one may be null.
        val newTransformations = ArrayList<Transformation>()
        request.transformations?.let {
            newTransformations.addAll(it)
        }
        // Added last, so it sees the bitmap after all the caller's transformations.
        newTransformations.add(PicassoTransformation(request.uri))
        transformationsField.set(request, newTransformations)
        return request
    }
}
