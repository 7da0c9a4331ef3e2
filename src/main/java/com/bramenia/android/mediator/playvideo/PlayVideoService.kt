package com.bramenia.android.mediator.playvideo

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.player.TranscodedVideoExplainInfo

/**
 * Every method has an empty default body, so an implementation overrides only what it supports and
 * the rest do nothing.
 */
interface PlayVideoService {
    /*
     * 播放转码的视频
     * sourceFragment -> 来源 Fragment
     * episodeId -> 课堂 id
     * videoId -> 视频 id
     * transcodedVideoExplainInfo -> 转码视频信息
     * alertOnQuit -> 点返回的时候是否弹出确认框
     * title -> 当前页面标题
     * requestCode -> 请求码
     * scene -> 当前页面来源，用于打问题 frog 参数
     * extraFrogMap -> 扩展一些特别的统计 frog 参数
     */
    fun enterTranscodedVideo(sourceFragment: Fragment,
                             episodeId: Int,
                             videoId: Long,
                             alertOnQuit: Boolean,
                             title: String?,
                             scene: String?,
                             transcodedVideoExplainInfo: TranscodedVideoExplainInfo?,
                             requestCode: Int = 0,
                             extraFrogMap: Map<String, String>? = null) {
    }

    /*
     * 进入屏幕录制引导页
     * sourceFragment -> 来源 Fragment
     * episodeId -> 课堂 id
     * videoId -> 视频 id
     * alertOnQuit -> 返回提示
     * requestCode -> 请求码
     * firstTimeEntered -> 是否首次进入
     */
    fun enterScreenRecordGuideVideo(sourceFragment: Fragment,
                                    videoId: Long,
                                    episodeId: Int,
                                    alertOnQuit: Boolean,
                                    requestCode: Int = 0,
                                    firstTimeEntered : Boolean = false) {
    }

    /*
    * 进入一对一回看详细Fragment
    * sourceFragment -> 来源 Fragment
    * episodeId -> 课堂 id
    * episodeName -> 课堂名称
    * videoId -> 视频 id
    * qoeTraceId -> QOE 日志跟踪id
    * requestCode -> 请求码
    * */
     fun enterOneOnOneReplayVideo(sourceFragment: Fragment,
                                  episodeId: Int,
                                  episodeName: String,
                                  videoId: Long,
                                  qoeTraceId: Long = 0L,
                                  requestCode: Int = 0) {
    }

    /*
     * 播放完成的结果值
     */
    val resultPlayComplete: String

    /**
     * Unlike the other entry points, requestCode has no default here, so every caller must pass
     * one.
     */
    fun enterKnowledgeReview(sourceFragment: Fragment, knowledgeReviewArgument: KnowledgeReviewArgument, requestCode: Int) {
    }

    /**
     * Returns an empty list by default, so an implementation that does not override it registers
     * no routes.
     */
    fun getUris(): List<TutorUri> {
        return listOf()
    }
}
