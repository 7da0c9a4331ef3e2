/*
 * Provides a downloader whose four task operations do nothing and always return false, so a caller
 * sees every create, pause, resume or remove request as failed.
 */
package com.bramenia.android.mediator.offlinecache

import com.bramenia.tutor.model.common.offlinecache.OfflineCache

import java.util.Comparator

class DefaultOfflineCacheDownloaderService : OfflineCacheDownloaderService{
    /**
     * Ignores parallel, comparator and onRefresh; each call returns a new object that keeps no
     * state.
     */
    override fun createDownloader(
        parallel: Int,
        comparator: Comparator<OfflineCache>,
        onRefresh: (OfflineCache) -> Unit
    ): IOfflineCacheDownloader = object:IOfflineCacheDownloader{
        override fun resumeTask(cache: OfflineCache): Boolean = false

        override fun pauseTask(cache: OfflineCache): Boolean = false

        override fun removeTask(cache: OfflineCache): Boolean = false

        override fun createTask(cache: OfflineCache): Boolean = false
    }
}
