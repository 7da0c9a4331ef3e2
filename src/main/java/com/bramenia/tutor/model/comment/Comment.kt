package com.bramenia.tutor.model.comment

import com.vallenix.tutor.common.model.BaseData

/**
 * commentTags defaults to an empty list instead of null.
 */
data class Comment(
        val id: Int = 0,
        val content: String = "",
        val commentTags: List<CommentTag> = emptyList()
) : BaseData()
