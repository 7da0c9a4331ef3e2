/*
 * Chooses values by screen width: a width below 360dp, converted to pixels with the display
 * density, counts as small and gets the normal value.
 */
@file:JvmName("CompatUtils")

package com.bramenia.android.common.extension

import com.bramenia.android.common.util.ApplicationHelper
import com.bramenia.android.common.util.DimenUtils

/**
 * 大屏幕阈值, 单位 dp
 */
private const val SCREEN_WIDTH_THRESHOLD = 360

/**
 * sw360dp 返回 sw360dp, 小屏幕返回 normal
 */
fun <T> byScreenSize(normal: T, sw360dp: T): T {
    return if (!isSmallScreen()) sw360dp else normal
}

/**
 * 判读是否为小屏幕, 宽度 < 360dp.
 */
fun isSmallScreen(): Boolean {
    // For example, at density 2.0 the threshold is 720 px.
    return DimenUtils.getScreenWidth() < (SCREEN_WIDTH_THRESHOLD * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()
}
