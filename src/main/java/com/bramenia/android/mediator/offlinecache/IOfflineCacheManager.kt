package com.bramenia.android.mediator.offlinecache

import com.bramenia.tutor.model.common.episode.Episode
import com.bramenia.tutor.model.common.offlinecache.OfflineCache

/**
 * 离线缓存管理器，缓存管理在这里实现，包括资源下载等
 */
interface IOfflineCacheManager {

    /**
     * 是否处于启动状态，如果是，说明下载器已经启动可以进行下载
     */
    val isActive: Boolean

    /**
     * @param episodeId 讲授id
     * @return 是否成功
     * 暂停缓存任务
     */
    fun pauseCacheItem(episodeId: Int): Boolean

    /**
     * @return 是否成功
     * 暂停全部缓存任务
     */
    fun pauseAllCacheItems(): Boolean

    /**
     * @param episodeId 讲授id
     * @return 是否成功
     * 恢复缓存任务
     */
    fun resumeCacheItem(episodeId: Int): Boolean

    /**
     * @return 缓存列表
     * 获取目前所有正在下载/已缓存的资源列表
     */
    fun fetchAllCacheItems(): List<OfflineCache>?

    /**
     * 是否冻结，如果是，说明下载器已经冻结等待恢复，比如添加缓存，恢复下载等
     */
    val isFrozen: Boolean

    /**
     * @param episodeId 讲授id
     * @return 缓存模型
     * 根据讲授id获取缓存模型
     */
    fun fetchCacheItemById(episodeId: Int): OfflineCache?

    /**
     * @param episode 讲授模型
     * @return 是否成功
     * 新建缓存任务
     */
    fun createCacheItem(episode: Episode): Boolean

    /**
     * @param episodeId 讲授id
     * @return 是否成功
     * 删除缓存任务
     */
    fun removeCacheItem(episodeId: Int): Boolean

    /**
     * 暂停下载队列
     */
    fun freeze()

    /**
     * Freezes the queue with respect to one cache item; the default implementation from
     * DefaultOfflineCacheManagerService ignores it.
     */
    fun freeze(cache: OfflineCache)

    /**
     * 恢复下载队列
     */
    fun restore()

    /**
     * 停止下载队列
     */
    fun stop()
}
