package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * 0 until the live play has started.
 */
data class EpisodeLiveInfo(val liveStartTime: Long = 0L) : BaseData()
