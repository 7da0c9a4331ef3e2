/*
 * A contract for the extension features module: routes, launcher entries, reward animations, the
 * leoCheck launch and tab visibility. Every member except getUris has a default.
 */
package com.bramenia.android.mediator.expand

import android.app.Activity

import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity

import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.LauncherExtensionInfo

interface ExpandService {

    fun getUris(): List<TutorUri>

    /**
     * Marked for a worker thread; the default returns no launcher entries.
     */
    @WorkerThread
    fun getExpandLauncherInfo(): List<LauncherExtensionInfo> = emptyList()

    /**
     * 显示答题彩蛋动画
     *
     * @param rewardParam 彩蛋类型
     * @param dismissCallback 播放结束回调
     */
    fun showRewardAnimation(
        activity: FragmentActivity,
        rewardParam: String,
        dismissCallback: (() -> Unit)?
    ) {
    }

    fun launchLeoCheck(activity: Activity) {}

    /**
     * 拓展功能入口默认关闭
     */
    fun isShowExpandTab(): Boolean {
        // The tab stays hidden unless an implementation overrides this.
        return false
    }
}
