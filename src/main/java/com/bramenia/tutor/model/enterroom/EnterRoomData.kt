/*
 * Pairs one KeypathEpisode with a list of further KeypathEpisode entries.
 */
package com.bramenia.tutor.model.enterroom

data class EnterRoomData(
    val episode: KeypathEpisode,
    val nextEpisodes: List<KeypathEpisode>
)
