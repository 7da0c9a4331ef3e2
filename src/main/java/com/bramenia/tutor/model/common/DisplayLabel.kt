package com.bramenia.tutor.model.common

import com.vallenix.tutor.common.model.BaseData

/**
 * type is free text; no enum here limits its values.
 */
data class DisplayLabel(val text: String = "", val type: String = "") : BaseData()
