/*
 * Builds teacher-detail routes from a teacher id, either as a string through nativeUrl or as a Uri
 * through nativeUri.
 */
package com.bramenia.android.mediator.teacher

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri
import com.bramenia.android.common.extension.nativeUrl

object TeacherRouters {
    const val TEACHER_OVERVIEW_URL = "tutor/teacher/detail"

    @JvmStatic
    fun teacherOverviewUrl(teacherId: Int) =
        "$TEACHER_OVERVIEW_URL?teacherId=$teacherId".nativeUrl

    /**
     * Converts the exact string from teacherOverviewUrl, so the string and Uri forms cannot drift
     * apart.
     */
    @JvmStatic
    fun teacherOverviewUri(teacherId: Int): Uri =
        teacherOverviewUrl(teacherId).nativeUri
}
