/*
 * Maps integer type codes to record kinds, with UNKNOWN for any unmatched code.
 */
package com.bramenia.android.common.log.model

enum class DataType(val typeCode: Int) {
    UNKNOWN(-1), // 未知类型
    HEADER(1), // Header
    ENTRY(2); // 数据项

    companion object {
        /**
         * For example, code 3 matches no entry and returns UNKNOWN.
         */
        fun fromTypeCode(code: Int): DataType = DataType.values().find { it.typeCode == code } ?: UNKNOWN
    }
}
