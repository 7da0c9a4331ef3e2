package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

/**
 * name and subName default to empty text, not null.
 */
data class Lesson(
        val id: Int = 0,
        val name: String = "",
        val subName: String = ""
) : BaseData()
