/*
 * Creates replay helpers and opens an episode's replay at a given npt from a fragment.
 */
package com.bramenia.android.mediator.live

import androidx.fragment.app.Fragment
import com.bramenia.tutor.model.common.episode.Episode

interface ReplayHelperService {
    fun createHelper(): IReplayHelper
    fun openReplayWithNpt(fragment: Fragment, episode: Episode, blob: String, npt: Long)
}
