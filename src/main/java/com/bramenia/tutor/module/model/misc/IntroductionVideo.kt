package com.bramenia.tutor.module.model.misc

import com.vallenix.tutor.common.model.BaseData

/**
 * Both URLs default to empty text.
 */
data class IntroductionVideo(val url: String = "", val coverUrl: String = "") : BaseData()
