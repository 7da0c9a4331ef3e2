package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

/**
 * Strings default to empty, not null, unlike User's nickname and avatar.
 */
data class TeacherInOrder(val id: Int = 0, val nickname: String = "", val avatar: String = "") : BaseData()
