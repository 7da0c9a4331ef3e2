/*
 * A fallback episode service whose read-marking and read-ID cache clearing both do nothing.
 */
package com.bramenia.android.mediator.episodebase

class DefaultEpisodeBaseService : EpisodeBaseService {

    override fun markCachedEpisodesRead() {

    }

    override fun clearReadEpisodeIdsCache() {

    }
}
