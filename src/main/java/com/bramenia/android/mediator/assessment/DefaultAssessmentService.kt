/*
 * AssessmentService whose clear has an empty body, so it changes nothing.
 */
package com.bramenia.android.mediator.assessment

class DefaultAssessmentService : AssessmentService {
    override fun clear() {}
}
