/*
 * Single-method contract exposing one clear operation to callers.
 */
package com.bramenia.android.mediator.assessment

interface AssessmentService {
    fun clear()
}
