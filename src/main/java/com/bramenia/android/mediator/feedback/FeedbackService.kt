/*
 * Declares the URIs and the Fragment subclass that a feedback feature supplies.
 */
package com.bramenia.android.mediator.feedback

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri

interface FeedbackService {

    val uris: List<TutorUri>

    val feedbackFragmentClass: Class<out Fragment>
}
