package com.bramenia.tutor.model.common.offlinecache

import com.vallenix.tutor.common.model.BaseData

/**
 * state defaults to INVALID when it is not given.
 */
data class OfflineCache(
        val episodeId: Int = 0,
        val state: OfflineCacheState = OfflineCacheState.INVALID
) : BaseData()
