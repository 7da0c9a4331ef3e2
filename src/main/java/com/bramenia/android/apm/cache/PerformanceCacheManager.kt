/*
 * Process-wide buffer for performance samples: addToCache queues samples and notifies
 * onCacheFulledListener when the limit is reached, and getAllData drains everything queued into
 * the caller's list.
 */
package com.bramenia.android.apm.cache

import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.observer.OnCacheFulledListener
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * 缓存管理器，用来采集卡顿、快启的时候临时采集和存储数据
 */
internal object PerformanceCacheManager {

    @Volatile
    var appSpeedBean: AppSpeedBean? = null

    /**
     * Until init runs, the limit is Int.MAX_VALUE.
     */
    private var maxCacheSize: Int = Integer.MAX_VALUE
    private val memoryCache: BlockingQueue<PerformanceSampleBean> = LinkedBlockingQueue()

    //设置当缓存满时的回调
    var onCacheFulledListener: OnCacheFulledListener? = null

    fun init(maxCacheSize: Int) {
        this.maxCacheSize = maxCacheSize
    }

    fun addToCache(bean: PerformanceSampleBean) {
        memoryCache.offer(bean)
        // The queue never rejects a sample, so with a limit of 100 the 100th and every later add
        // fire the listener until getAllData empties the queue.
        if (memoryCache.size >= maxCacheSize) {
            onCacheFulledListener?.onCacheFulled()
        }
    }

    fun getAllData(c: MutableList<PerformanceSampleBean>) {
        memoryCache.drainTo(c)
    }

}
