/*
 * Declares what the moment feature exposes: a timeline fragment class, a teacher timeline fragment
 * factory, Gson deserializer registration and routes.
 */
package com.bramenia.android.mediator.moment

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri

interface MomentService {

    val timelineFragmentClass: Class<out Fragment>

    fun createTeacherTimelineFragment(): Fragment

    fun registerGsonDeserializers()

    val uris: List<TutorUri>
}
