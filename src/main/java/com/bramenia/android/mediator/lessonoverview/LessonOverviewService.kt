/*
 * Contract for the lesson overview module: the URIs its page handles, and factories for the Bundle
 * sent with it, keyed by keyfrom, by channel and group, or for hiding the bottom bar.
 */
package com.bramenia.android.mediator.lessonoverview

import android.os.Bundle

import com.bramenia.android.mediator.router.TutorUri

interface LessonOverviewService {

    /**
     * 所有课程介绍页可以处理的 uri
     */
    fun getUris(): List<TutorUri>

    fun createLessonOverviewBundleKeyfrom(keyfrom: String): Bundle

    fun createLessonOverviewBundleKeyfromWithChannel(
        channelId: Int,
        groupId: Int
    ): Bundle

    fun createLessonOverviewBundleHideBottomBar(): Bundle
}
