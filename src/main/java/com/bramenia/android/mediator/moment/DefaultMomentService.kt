/*
 * Supplies a MomentService with a plain Fragment class and instance, no routes and no Gson
 * deserializers registered.
 */
package com.bramenia.android.mediator.moment

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri

class DefaultMomentService : MomentService {
    override val timelineFragmentClass: Class<out Fragment> = Fragment::class.java

    /**
     * Each call returns a new empty Fragment.
     */
    override fun createTeacherTimelineFragment(): Fragment = Fragment()

    override fun registerGsonDeserializers() {
    }

    override val uris: List<TutorUri>
        get() = emptyList()
}
