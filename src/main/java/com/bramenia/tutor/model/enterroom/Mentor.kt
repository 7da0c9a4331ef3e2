/*
 * Mentor attached to a Team; every field is a nullable string.
 */
package com.bramenia.tutor.model.enterroom

data class Mentor(
        val nickname: String?,
        val teacherAvatarId: String?,
        val mentorType: String?
)
