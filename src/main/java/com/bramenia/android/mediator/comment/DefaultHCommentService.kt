/*
 * A fallback comment service: it returns the plain base Fragment class and the interface's default
 * empty Bundle for any episode and comment.
 */
package com.bramenia.android.mediator.comment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.tutor.model.comment.Comment
import com.bramenia.tutor.model.common.episode.Episode

class DefaultHCommentService: HCommentService {
    override fun createHEpisodeCommentBundle(episode: Episode, comment: Comment?): Bundle {
        return super.createHEpisodeCommentBundle(episode, comment)
    }

    override fun getHEpisodeCommentFragmentClass(): Class<out Fragment> {
        // The base Fragment type defines no comment view of its own.
        return Fragment::class.java
    }
}
