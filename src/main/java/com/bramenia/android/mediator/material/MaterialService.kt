/*
 * Describes the material feature: a list fragment class, plus argument-building and
 * record-cleaning helpers that default to doing nothing.
 */
package com.bramenia.android.mediator.material

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bramenia.tutor.model.common.episode.EpisodeMaterial

interface MaterialService {
    val materialListFragmentClass: Class<out Fragment>

    /**
     * The default ignores both arguments and returns an empty Bundle.
     */
    fun createBundle(materials: List<EpisodeMaterial>, lessonId: Int): Bundle {
        return Bundle()
    }

    /**
     * The default never runs onTaskFinishedCallback.
     */
    fun stopCleanMaterialTaskIfNeed(onTaskFinishedCallback: () -> Unit) {}
    fun deleteMaterialNotVisitOutLimitTime() {}

    fun clearAllRecord() {}
}
