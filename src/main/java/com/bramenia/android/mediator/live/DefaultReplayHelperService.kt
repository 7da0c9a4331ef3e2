/*
 * Provides a ReplayHelperService whose helpers do nothing. Each createHelper call returns a new
 * anonymous IReplayHelper. Its setters discard their argument and return the same helper, so
 * chained builder calls still run, and build returns that same object. openReplayWithNpt has an
 * empty body.
 */
package com.bramenia.android.mediator.live

import androidx.fragment.app.Fragment
import com.bramenia.tutor.model.common.episode.Episode
import com.bramenia.tutor.model.common.lesson.PastReplayMark

internal class DefaultReplayHelperService : ReplayHelperService {
    override fun createHelper(): IReplayHelper {
        // The helper holds no fields, so values passed to the setters are lost and build adds
        // nothing.
        return object : IReplayHelper {
            override fun setBaseFragment(fragment: Fragment): IReplayHelper {
                return this
            }

            override fun setEpisode(episode: Episode): IReplayHelper {
                return this
            }

            override fun setBlob(blob: String): IReplayHelper {
                return this
            }

            override fun setLessonId(lessonId: Int): IReplayHelper {
                return this
            }

            override fun setPastReplay(pastReplay: Boolean): IReplayHelper {
                return this
            }

            override fun setPastReplayMarks(pastReplayMarks: List<PastReplayMark>): IReplayHelper {
                return this
            }

            override fun setReFetch(reFetch: Boolean): IReplayHelper {
                return this
            }

            override fun setNetworkStateHasNotified(networkStateHasNotified: Boolean): IReplayHelper {
                return this
            }

            override fun build(): IReplayHelper {
                return this
            }

            /**
             * Both open methods return false. openReplay(activity) is not overridden and falls
             * back to the interface default, which is also false.
             */
            override fun openReplay(): Boolean {
                return false
            }

            override fun openOfflineReplay(): Boolean {
                return false
            }

        }
    }

    override fun openReplayWithNpt(fragment: Fragment, episode: Episode, blob: String, npt: Long) {
    }
}
