/*
 * Bundles one little-teacher exercise's ids and text into a single Serializable value.
 */
package com.bramenia.android.mediator.littleteacher

import java.io.Serializable

/**
 * Every property has a default, so LittleTeacherArgument() yields zero ids, empty text and isRedo
 * false.
 */
data class LittleTeacherArgument(
    val littleTeacherId: Long = 0,
    val teamId: Int = 0,
    val lessonId: Int = 0,
    val episodeId: Int = 0,
    val exerciseId: String = "",
    val questionId: Long = 0,
    val lessonDescription: String = "",
    val episodeName: String = "",
    val instructionVideoId: Long = 0,
    val isRedo: Boolean = false,
) : Serializable
