/*
 * Records one image request: the library, URL and decoded bitmap size; every field defaults to
 * empty or zero.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class NetImageBean(
    val fromLib: String = "", // 请求库
    val url: String = "", // 图片url
    val bitmapSizeMB: Double = 0.0 // 解码后bitmap占用内存大小
) : BaseData()
