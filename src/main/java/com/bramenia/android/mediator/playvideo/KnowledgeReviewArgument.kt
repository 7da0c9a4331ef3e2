/*
 * Carries the identifiers and completion flag handed to enterKnowledgeReview; being Serializable
 * lets it be stored in an Android Bundle or Intent.
 */
package com.bramenia.android.mediator.playvideo

import java.io.Serializable

data class KnowledgeReviewArgument(
        val hasCompleted: Boolean,
        val teamId: Int,
        val lessonId: Int,
        val stageReviewId: Long,
        val knowledgeReviewId: Long,
        val videoId: Long,
        val videoTitle: String = "") : Serializable
