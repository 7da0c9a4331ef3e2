package com.bramenia.tutor.infra.model.user

import com.vallenix.tutor.common.model.BaseData

/**
 * Only id is non-null, and it is 0 when not given.
 */
data class User(
        val id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val grade: Grade? = null,
        val city: City? = null
) : BaseData()
