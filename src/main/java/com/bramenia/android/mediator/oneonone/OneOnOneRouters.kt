/*
 * Keeps router paths for one-on-one tutoring pages and turns them into Uri values through
 * nativeUri, or into a booking URL carrying a teacher query parameter.
 */
package com.bramenia.android.mediator.oneonone

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri
import com.bramenia.android.common.extension.nativeUrl

object OneOnOneRouters {

    const val TUTORIAL_OVERVIEW_URL = "tutor/tutorial/detail"
    const val SERIAL_OVERVIEW_URL = "tutor/serial/detail"
    /**
     * orderCourseUrl appends the query as plain text, so teacherId 42 gives the nativeUrl string
     * of this path followed by ?teacherId=42.
     */
    const val ORDER_COURSE_URL = "tutor/tutorial/schedule"

    /**
     * 1v1辅导详情页
     */
    @JvmStatic
    val tutorialOverviewUri: Uri = TUTORIAL_OVERVIEW_URL.nativeUri

    /**
     * 1v1辅导班详情页
     */
    @JvmStatic
    val serialOverviewUri: Uri = SERIAL_OVERVIEW_URL.nativeUri

    /**
     * 预约指定老师课程的地址，teacherId＝老师 ID
     */
    @JvmStatic
    fun orderCourseUrl(teacherId: Int) = ORDER_COURSE_URL.nativeUrl + "?teacherId=$teacherId"
}
