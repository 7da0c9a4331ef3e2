package com.bramenia.tutor.model.common.episode.agenda

import com.vallenix.tutor.common.model.BaseData

/**
 * id 0 and an empty name are the defaults.
 */
data class FilterLabel(val id: Int = 0, val name: String = "") : BaseData()
