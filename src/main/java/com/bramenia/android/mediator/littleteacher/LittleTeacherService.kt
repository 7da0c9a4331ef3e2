/*
 * Declares the little-teacher operations: loading an exercise entry, building a screen-record
 * Bundle from a LittleTeacherArgument, and opening a report video. Only
 * screenRecorderFragmentClass lacks a default, so an implementation must supply at least that.
 */
package com.bramenia.android.mediator.littleteacher

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.tutor.model.common.littleteacher.ExerciseEntry

interface LittleTeacherService {
    val screenRecorderFragmentClass: Class<out Fragment>

    /**
     * A suspend function, so callers need a coroutine; the default ignores all four ids and
     * returns ExerciseEntry().
     */
    suspend fun fetchLittleTeacherExerciseEntry(
        lessonId: Int,
        teamId: Int,
        episodeId: Int,
        littleTeacherId: Long,
    ): ExerciseEntry = ExerciseEntry()

    /**
     * The default ignores the argument and returns an empty Bundle.
     */
    fun createScreenRecordBundle(argument: LittleTeacherArgument): Bundle = Bundle()

    /**
     * 老师报告界面
     */
    fun enterLittleTeacherReportVideo(
        sourceFragment: Fragment,
        videoUrl: String,
        episodeId: Int,
    ) = Unit
}
