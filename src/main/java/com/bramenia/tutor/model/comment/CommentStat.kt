package com.bramenia.tutor.model.comment

import com.vallenix.tutor.common.model.BaseData

/**
 * A count of 0 and an empty list are the defaults.
 */
data class CommentStat(
        val commentCount: Int = 0,
        val commentTagStats: List<CommentTagStat> = emptyList()
) : BaseData()
