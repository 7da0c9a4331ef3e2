/*
 * Fallback PlayVideoService that keeps every interface default and overrides only the completion
 * result.
 */
package com.bramenia.android.mediator.playvideo

/**
 * What: 播放视频模块服务
 */
class DefaultPlayVideoService : PlayVideoService {
    override val resultPlayComplete = ""
}
