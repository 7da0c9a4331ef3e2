/*
 * Teacher referenced by KeypathEpisode: an integer id with a nullable nickname and avatar.
 */
package com.bramenia.tutor.model.enterroom

data class Teacher(
        val id: Int,
        val nickname: String?,
        val avatar: String?
)
