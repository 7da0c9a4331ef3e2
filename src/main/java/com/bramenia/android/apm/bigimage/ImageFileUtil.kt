/*
 * Converts bytes to MB (1024 × 1024 bytes), e.g. 2097152 gives 2.0; negative input returns -1.0.
 */
package com.bramenia.android.apm.bigimage

/**
 * byte转成MB
 */
fun byte2MB(byteSize: Int): Double {
    if (byteSize < 0) {
        return -1.0
    }
    return byteSize / 1048576.0
}
