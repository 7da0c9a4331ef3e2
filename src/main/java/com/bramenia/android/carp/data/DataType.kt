/*
 * Maps integer type codes to data kinds, falling back to UNKNOWN for any unmatched code.
 */
package com.bramenia.android.carp.data

enum class DataType(
    val typeCode: Int
) {
    UNKNOWN(-1),
    HEADER(1),
    ENTRY(2);

    companion object {
        fun fromTypeCode(typeCode: Int) =
            values().firstOrNull { it.typeCode == typeCode } ?: UNKNOWN
    }
}
