/*
 * Holds the router path string for the offline cache home page.
 */
package com.bramenia.android.mediator.offlinecache

object OfflineCacheRouters {
    const val OFFLINE_CACHE_HOME_URL = "tutor/user/offlineReplay/list"
}
