package com.bramenia.tutor.model.common.teacher

import com.vallenix.tutor.common.model.BaseData

/**
 * Both fields default to empty text.
 */
data class Education(val school: String = "", val degree: String = "") : BaseData()
