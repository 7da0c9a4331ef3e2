/*
 * A per-tag comment count whose rate string is parsed into a CommentRateType on every read.
 */
package com.bramenia.tutor.model.comment

import com.vallenix.tutor.common.model.BaseData

data class CommentTagStat(val commentTagId: Int = 0,
                          val commentTagName: String = "",
                          val commentTagCount: Int = 0,
                          private val rate: String = ""
) : BaseData() {
    val rateType: CommentRateType
        get() = CommentRateType.fromStr(rate)

    companion object {
        // Both presets use -1 for id and count and the ALL rate, so ALL and LATEST differ only by
        // name.
        val ALL = CommentTagStat(-1, "全部", -1, CommentRateType.ALL.value)
        val LATEST = CommentTagStat(-1, "最新", -1, CommentRateType.ALL.value)
    }
}
