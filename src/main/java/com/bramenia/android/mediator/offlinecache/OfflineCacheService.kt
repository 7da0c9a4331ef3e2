/*
 * Declares the contract for the offline cache module: starting and stopping it with a Context,
 * reacting to storage mount and connectivity events, exposing router URIs and the home fragment,
 * reporting cache size and per-episode completion, and raising disk-full, download-finished and
 * network-pause notices.
 */
package com.bramenia.android.mediator.offlinecache

import android.app.Activity
import android.content.Context
import android.util.Pair

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.LauncherExtensionInfo

/**
 * Four members have default bodies, so implementers may leave them out: migrateOfflineReplayDir
 * never invokes finishCallback, getOfflineLauncherInfo returns null, and updateProductListIfNeed
 * calls neither onSucceed nor onError.
 */
interface OfflineCacheService {

    /**
     * 初始化，注册相关receiver，包括网络和存储设备监听器等
     * 清除失效缓存文件
     */
    fun startService(context: Context)

    /**
     * 销毁，取消网络和存储设备监听器的注册
     */
    fun stopService(context: Context)

    /**
     * 存储设备挂载回调
     */
    fun handleMediaMounted()

    /**
     * 存储设备卸载回调
     */
    fun handleMediaUnmounted()

    /**
     * 网络状态监听器回调
     */
    fun handleConnectivityChanged(context: Context)

    /**
     * 通用Router URL
     */
    val uris: List<TutorUri>

    /**
     * TutorRouter URL
     */
    val tutorUris: List<TutorUri>

    /**
     * 缓存首页class
     */
    val offlineCacheFragmentClass: Class<out Fragment>

    /**
     * 将缓存文件夹从内置SD卡迁移至扩展SD卡中，操作完成后回调
     */
    fun migrateOfflineReplayDir(activity: Activity?, finishCallback: ((Boolean) -> Unit)?) {}

    /**
     * 更新完成缓存项的总文件大小
     */
    fun updateOfflineCacheSize()

    /**
     * 缓存页缓存完成状态
     * @return <是否缓存完成，是否有缓存任务>
     */
    fun getCacheCompleteInfo(episodeId: Int): Pair<Boolean, Boolean>

    /**
     * @return 缓存模块首页Fragment
     */
    fun createOfflineCacheHomeFragment(): Fragment

    /**
     * @return 用于展示的离线缓存入口信息，默认没有
     */
    fun getOfflineLauncherInfo(): LauncherExtensionInfo? = null

    /**
     * 储存空间不足
     */
    fun notifyDiskFull()

    /**
     * 离线缓存下载结束
     */
    fun notifyDownloadFinished()

    /*
     * 下载暂停
     */
    fun recordTaskPausedByNetError()

    /**
     * 获取缓存资源最新的 product 信息
     * @param context 要传递的 context
     * @param onSucceed 成功的回调
     * @param onError 失败的回调
     */
    fun updateProductListIfNeed(context: Context?, onSucceed: () -> Unit, onError: () -> Unit) = Unit

    /**
     * The default body ignores userId, lessonId and productItemString, so an implementer that does
     * not override it keeps nothing.
     */
    fun updateProduct(userId: Int, lessonId: Int, productItemString: String) {

    }
}
