/*
 * Implements OfflineCacheService with no behaviour: lifecycle, storage, connectivity and
 * notification callbacks do nothing, both URI lists are empty, and the fragment hooks give back a
 * plain Fragment.
 */
package com.bramenia.android.mediator.offlinecache

import android.content.Context
import android.util.Pair

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

class DefaultOfflineCacheService : OfflineCacheService {
    override fun startService(context: Context) = Unit

    override fun stopService(context: Context) = Unit

    override fun handleMediaMounted() = Unit

    override fun handleMediaUnmounted() = Unit

    override fun handleConnectivityChanged(context: Context) = Unit

    override val uris: List<TutorUri> = emptyList()

    override val tutorUris: List<TutorUri> = emptyList()

    /**
     * Names the base Fragment class, the same type that createOfflineCacheHomeFragment returns.
     */
    override val offlineCacheFragmentClass: Class<out Fragment> = Fragment::class.java

    override fun updateOfflineCacheSize(): Unit = Unit

    /**
     * Both flags are false: the episode is not cached and has no cache task.
     */
    override fun getCacheCompleteInfo(episodeId: Int): Pair<Boolean, Boolean> = Pair(false, false)

    override fun createOfflineCacheHomeFragment(): Fragment = Fragment()

    override fun notifyDiskFull() = Unit

    override fun notifyDownloadFinished() = Unit

    override fun recordTaskPausedByNetError() = Unit
}
