package com.bramenia.android.mediator.offlinecache

import com.bramenia.tutor.model.common.offlinecache.OfflineCache

import java.util.Comparator

/**
 * Factory for downloaders; implementations decide how to honour the parallel limit and ordering.
 */
interface OfflineCacheDownloaderService {
    /**
     * @param parallel 最大任务数
     * @param comparator 优先级比较器，优先级由大到小
     * @param onRefresh 更新自身数据库回调
     */
    fun createDownloader(
        parallel: Int,
        comparator: Comparator<OfflineCache>,
        onRefresh: (OfflineCache) -> Unit
    ): IOfflineCacheDownloader
}
