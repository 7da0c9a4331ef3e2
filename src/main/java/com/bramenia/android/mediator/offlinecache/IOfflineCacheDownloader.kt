/*
 * Declares the four task operations a downloader takes for one OfflineCache item, each reporting
 * success as a Boolean.
 */
package com.bramenia.android.mediator.offlinecache

import com.bramenia.tutor.model.common.offlinecache.OfflineCache

interface IOfflineCacheDownloader {
    fun resumeTask(cache: OfflineCache): Boolean
    fun removeTask(cache: OfflineCache): Boolean
    fun pauseTask(cache: OfflineCache): Boolean
    fun createTask(cache: OfflineCache): Boolean
}
