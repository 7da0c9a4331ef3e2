package com.bramenia.tutor.model.common.oneonone

import com.vallenix.tutor.common.model.BaseData

/**
 * Both fields default to 0 or empty text.
 */
data class EpisodeContent(val id: Int = 0, val name: String = "") : BaseData()
