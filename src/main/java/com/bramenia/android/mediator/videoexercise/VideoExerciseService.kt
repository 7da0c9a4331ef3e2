package com.bramenia.android.mediator.videoexercise

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

interface VideoExerciseService {
    fun enterVideoExercise(
        sourceFragment: Fragment,
        isFinished: Boolean,
        bundle: Bundle,
        requestCode: Int = -1
    )

    val uris: List<TutorUri>
}
