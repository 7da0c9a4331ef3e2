/*
 * A contract for an episode comment screen: a Fragment class plus the argument Bundle to pass to
 * it.
 */
package com.bramenia.android.mediator.comment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.tutor.model.comment.Comment
import com.bramenia.tutor.model.common.episode.Episode

interface HCommentService {
    fun getHEpisodeCommentFragmentClass(): Class<out Fragment>

    /**
     * The default ignores both arguments and returns a new empty Bundle, so implementers need only
     * supply the fragment class.
     */
    fun createHEpisodeCommentBundle(episode: Episode, comment: Comment?): Bundle = Bundle()
}
