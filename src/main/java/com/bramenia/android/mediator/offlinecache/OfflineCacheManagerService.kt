/*
 * Gives access to the offline cache manager through one read-only property.
 */
package com.bramenia.android.mediator.offlinecache

interface OfflineCacheManagerService {
    val manager: IOfflineCacheManager
}
