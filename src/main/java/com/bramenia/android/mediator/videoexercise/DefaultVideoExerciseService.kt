/*
 * Provides a VideoExerciseService that does nothing. It lists no routes, and enterVideoExercise
 * ignores its fragment, flag, bundle and request code, so no screen opens.
 */
package com.bramenia.android.mediator.videoexercise

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

import kotlin.collections.emptyList

class DefaultVideoExerciseService : VideoExerciseService {
    /**
     * The getter runs on every read, but emptyList returns a shared empty list, so nothing is
     * allocated.
     */
    override val uris: List<TutorUri>
        get() = emptyList()

    override fun enterVideoExercise(
        sourceFragment: Fragment,
        isFinished: Boolean,
        bundle: Bundle,
        requestCode: Int
    ) {

    }
}
