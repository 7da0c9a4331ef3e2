/*
 * Contract for the lesson list base module; no member has a default, so an implementer must supply
 * all three.
 */
package com.bramenia.android.mediator.lessonlistbase

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

interface LessonListBaseService {

    val uris: List<TutorUri>

    /**
     * 清理本地用户频道preference
     */
    fun clearUserLocalChannelsPref()

    /**
     * 课表的Fragment
     */
    val lessonListHomeFragmentClass: Class<out Fragment>
}
