@file:JvmName("DimenUtils")

package com.bramenia.android.common.extension

import com.bramenia.android.common.util.ApplicationHelper

/**
 * dp 转换为 px
 */
val Int.dp: Int
    get() = (this * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()

/**
 * dp 转换为 px
 */
val Float.dp: Float
    get() = this * ApplicationHelper.getInstance().resources.displayMetrics.density
