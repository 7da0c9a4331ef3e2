/*
 * Declares how a video exercise is opened from a Fragment with a Bundle and a request code, and
 * which routes it serves.
 */
package com.bramenia.android.mediator.videoexercise

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.common.extension.REQUEST_CODE_NONE
import com.bramenia.android.mediator.router.TutorUri

interface VideoExerciseService {
    /**
     * Kotlin callers may leave out requestCode and get REQUEST_CODE_NONE. Java callers must pass
     * all four arguments.
     */
    fun enterVideoExercise(
        sourceFragment: Fragment,
        isFinished: Boolean,
        bundle: Bundle,
        requestCode: Int = REQUEST_CODE_NONE
    )

    val uris: List<TutorUri>
}
