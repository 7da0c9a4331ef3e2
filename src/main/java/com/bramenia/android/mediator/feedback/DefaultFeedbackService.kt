/*
 * Implements FeedbackService with no URIs, and returns the base androidx Fragment class as the
 * feedback fragment.
 */
package com.bramenia.android.mediator.feedback

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri

class DefaultFeedbackService : FeedbackService {
    override val uris: List<TutorUri>
        get() = emptyList()

    override val feedbackFragmentClass: Class<out Fragment>
        get() = Fragment::class.java
}
