package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

/**
 * Both names may be null; liveDisplayName is kept apart from name.
 */
data class Team(
        val id: Int = 0,
        val name: String? = null,
        val liveDisplayName: String? = null
) : BaseData()
