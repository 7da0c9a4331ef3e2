/*
 * Fallback LessonOverviewService: getUris is empty, and each bundle factory returns a new empty
 * Bundle, ignoring keyfrom, channelId and groupId, so callers get no extras.
 */
package com.bramenia.android.mediator.lessonoverview

import android.os.Bundle

import com.bramenia.android.mediator.router.TutorUri

class DefaultLessonOverviewService : LessonOverviewService {
    override fun getUris(): List<TutorUri> {
        return emptyList()
    }

    override fun createLessonOverviewBundleKeyfrom(keyfrom: String): Bundle {
        return Bundle()
    }

    override fun createLessonOverviewBundleKeyfromWithChannel(channelId: Int, groupId: Int): Bundle {
        return Bundle()
    }

    override fun createLessonOverviewBundleHideBottomBar(): Bundle {
        return Bundle()
    }
}
