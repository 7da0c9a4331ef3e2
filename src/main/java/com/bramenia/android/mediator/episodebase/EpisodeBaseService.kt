/*
 * A contract for marking cached episodes as read and for clearing the cache of read episode IDs.
 */
package com.bramenia.android.mediator.episodebase

interface EpisodeBaseService {

    fun markCachedEpisodesRead()

    fun clearReadEpisodeIdsCache()
}
