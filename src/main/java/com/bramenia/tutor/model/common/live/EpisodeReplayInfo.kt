/*
 * Groups one episode's timing, order, titles and replay details into one value, where the nested
 * ReplayInfo and RecordLiveInfo may be null.
 */
package com.bramenia.tutor.model.common.live

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.model.common.episode.RecordLiveInfo

data class EpisodeReplayInfo (
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val ordinal: Int = 0,
    val lessonId: Long = 0L,
    val episodeId: Int = 0,
    val subTitle: String? = null,
    val title: String? = null,
    val phase: String? = null,
    val replayInfo: ReplayInfo? = null,
    val recordLiveInfo: RecordLiveInfo? = null,
    val replayReady: Boolean = false
) : BaseData()
