/*
 * Masks four characters around the middle of a string with asterisks, checking only its length.
 */
package com.bramenia.android.common.util

/**
 *  将中间 4 位替换为 *
 *
 *  只判断长度 不判断是否真正的手机号码
 */
fun hideMiddleOfIdentity(identity: String): String {
    if (identity.length < 4) {
        return identity
    }
    // Length 11 gives start 3 and end 7, so characters 3 to 6 are replaced; length 4 or 5 gives
    // start 0.
    val start = identity.length / 2 - 2
    val end = start + 4
    return identity.replaceRange(
        start,
        end,
        "*".repeat(4)
    )
}
