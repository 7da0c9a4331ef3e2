package com.bramenia.tutor.infra.model.user

import com.vallenix.tutor.common.model.BaseData

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class Grade(val id: Int = 0, val name: String = "") : BaseData()
