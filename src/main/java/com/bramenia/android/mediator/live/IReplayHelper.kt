/*
 * Describes a chainable replay helper. Every setter and build returns an IReplayHelper, which
 * allows call chains. The open methods report their outcome as a Boolean.
 */
package com.bramenia.android.mediator.live

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bramenia.tutor.model.common.episode.Episode
import com.bramenia.tutor.model.common.lesson.PastReplayMark

interface IReplayHelper {
    fun setBaseFragment(fragment: Fragment): IReplayHelper
    fun setEpisode(episode: Episode): IReplayHelper
    fun setBlob(blob: String): IReplayHelper
    fun setLessonId(lessonId: Int): IReplayHelper
    fun setPastReplay(pastReplay: Boolean): IReplayHelper
    fun setPastReplayMarks(pastReplayMarks: List<PastReplayMark>): IReplayHelper
    fun setReFetch(reFetch: Boolean): IReplayHelper
    fun setNetworkStateHasNotified(networkStateHasNotified: Boolean): IReplayHelper
    fun build(): IReplayHelper
    fun openReplay(): Boolean
    /**
     * Ignores activity and returns false unless an implementer overrides it.
     */
    fun openReplay(activity: Activity): Boolean {
        return false
    }
    fun openOfflineReplay(): Boolean
}
