package com.bramenia.android.mediator.oneonone

import android.net.Uri

import com.bramenia.android.common.extension.RouterUtils

/**
 * Route constants and their native Uri/URL forms for 1v1 tutoring pages.
 */
object OneOnOneRouters {

    const val TUTORIAL_OVERVIEW_URL = "tutor/tutorial/detail"
    const val SERIAL_OVERVIEW_URL = "tutor/serial/detail"
    const val ORDER_COURSE_URL = "tutor/tutorial/schedule"

    /**
     * 1v1辅导详情页
     */
    @JvmStatic
    val tutorialOverviewUri: Uri = RouterUtils.getNativeUri(TUTORIAL_OVERVIEW_URL)

    /**
     * 1v1辅导班详情页
     */
    @JvmStatic
    val serialOverviewUri: Uri = RouterUtils.getNativeUri(SERIAL_OVERVIEW_URL)

    /**
     * 预约指定老师课程的地址，teacherId＝老师 ID
     */
    @JvmStatic
    fun orderCourseUrl(teacherId: Int) = RouterUtils.getNativeUrl(ORDER_COURSE_URL) + "?teacherId=$teacherId"
}
