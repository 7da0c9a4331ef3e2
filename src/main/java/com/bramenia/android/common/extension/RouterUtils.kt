@file:JvmName("RouterUtils")

package com.bramenia.android.common.extension

import android.net.Uri
import android.os.Bundle

const val NATIVE_PROTOCOL = "native://"

/**
 * 为路由 uri 加上 native 协议
 */
val String.nativeUrl
    get() = "$NATIVE_PROTOCOL$this"

val String.nativeUri: Uri
    get() = if (startsWith(NATIVE_PROTOCOL)) {
        Uri.parse(this)
    } else {
        Uri.parse(nativeUrl)
    }

val String.isNativeUri: Boolean
    get() = startsWith(NATIVE_PROTOCOL)

/**
 * 需要回传 data 的地址，在 bundle 中通过这个 key 来设置 requestCode。
 */
const val REQUEST_CODE_KEY = "com.bramenia.android.common.router.REQUEST_CODE"
const val REQUEST_CODE_NONE = -1

fun createBundleWithRequestCode(requestCode: Int): Bundle {
    return Bundle().addRequestCode(requestCode)
}

/**
 * This changes the receiver and returns that same Bundle, so calls can be chained.
 */
fun Bundle.addRequestCode(requestCode: Int): Bundle {
    putInt(REQUEST_CODE_KEY, requestCode)
    return this
}
