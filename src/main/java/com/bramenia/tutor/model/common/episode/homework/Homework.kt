package com.bramenia.tutor.model.common.episode.homework

import com.vallenix.tutor.common.model.BaseData

/**
 * status is raw text; HomeworkStatus.fromString maps it, with null giving UNKNOWN.
 */
data class Homework(val id: Int = 0, val status: String? = null) : BaseData()
