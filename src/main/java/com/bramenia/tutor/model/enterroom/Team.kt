/*
 * Team referenced by KeypathEpisode, with an integer id, nullable names and an optional Mentor.
 */
package com.bramenia.tutor.model.enterroom

data class Team(
        val id: Int,
        val name: String?,
        val liveDisplayName: String?,
        val mentor: Mentor?
)
