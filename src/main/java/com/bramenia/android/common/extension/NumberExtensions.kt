/*
 * Formats millisecond timestamps as relative dates and maps an Int linearly from one range to
 * another.
 */
package com.bramenia.android.common.extension

import com.bramenia.android.common.util.TimeUtils

/**
 * 将毫秒时间戳格式化为相对日期字符串
 */
fun Long.relativeDate(): String {
    return TimeUtils.formatRelativeDate(this, true)
}

/**
 * 将一个数值，按照原范围->目标范围的比例，从源范围 映射到 目标范围 中返回。
 *
 * 例：0..10 映射成 20..30，源范围的 7 将返回目标范围的 20 + (30 - 20) * 7 / (10 - 0) 的值。
 */
fun Int.mapFromRangeToRange(srcRange: IntRange, destRange: IntRange) =
    if (srcRange.first >= srcRange.last || destRange.first >= destRange.last) {
        // An empty or single-point range on either side leaves the value unchanged.
        this
    } else {
        // The result is not clamped and the scaled offset is truncated: 7 in 0..10 mapped to
        // 20..30 gives 27, and 15 gives 35.
        destRange.first + (((this - srcRange.first).toFloat() / (srcRange.last - srcRange.first)) * (destRange.last - destRange.first)).toInt()
    }
