/*
 * Supplies an IOfflineCacheManager that holds no cache items: it reports inactive and not frozen,
 * lists nothing, finds nothing by episode id, returns false from every create, pause, resume and
 * remove call, and ignores restore, both freeze overloads and stop.
 */
package com.bramenia.android.mediator.offlinecache

import com.bramenia.tutor.model.common.episode.Episode
import com.bramenia.tutor.model.common.offlinecache.OfflineCache

class DefaultOfflineCacheManagerService : OfflineCacheManagerService {
    /**
     * The getter builds a new anonymous object on every read, so two reads of manager give
     * different instances.
     */
    override val manager: IOfflineCacheManager
        get() = object : IOfflineCacheManager {
            override val isActive: Boolean = false
            override val isFrozen: Boolean = false
            override fun fetchAllCacheItems(): List<OfflineCache> = emptyList()
            override fun createCacheItem(episode: Episode): Boolean = false
            override fun fetchCacheItemById(episodeId: Int): OfflineCache? = null
            override fun pauseCacheItem(episodeId: Int): Boolean = false
            override fun pauseAllCacheItems(): Boolean = false
            override fun resumeCacheItem(episodeId: Int): Boolean = false
            override fun removeCacheItem(episodeId: Int): Boolean = false
            override fun restore() = Unit
            override fun freeze() = Unit
            override fun freeze(cache: OfflineCache) = Unit
            override fun stop() = Unit
        }
}
