/*
 * Single-method contract; implementers put their initialization work in realInit.
 */
package com.bramenia.android.mediator.appinit

interface TutorInitService {
    fun realInit()
}
