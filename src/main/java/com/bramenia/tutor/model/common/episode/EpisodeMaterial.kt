package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * All fields default to 0 or empty text, never null.
 */
data class EpisodeMaterial(
        val id: Int = 0,
        val name: String = "",
        val url: String = ""
) : BaseData()
