/*
 * Fallback LessonListBaseService with no URIs, the plain Fragment class as the schedule fragment,
 * and a preference clear that does nothing.
 */
package com.bramenia.android.mediator.lessonlistbase

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

class DefaultLessonListBaseService : LessonListBaseService {

    override val uris: List<TutorUri> = emptyList()

    override val lessonListHomeFragmentClass: Class<out Fragment> = Fragment::class.java

    override fun clearUserLocalChannelsPref() {
        // do nothing
    }
}
