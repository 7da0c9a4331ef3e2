/*
 * Screen recording, camera and audio contract where every member has a default, so implementations
 * override only what they support; the defaults do nothing or return 0 or null. Recorder events
 * reach the callback given to init, camera errors reach the one given to openCamera, and record
 * steps report through optional success and error lambdas.
 */
package com.bramenia.android.mediator.supportengine

import android.content.Context
import android.content.Intent
import android.view.View

/**
 随手记，讲评课获取音量大小，录制讲评课
 */
interface LittleTeacherScreenRecordService {

    /**
    获取随手记语音的音量大小
     */
    fun getSpeechInputLevel(): Int = 0


    fun closeCamera() {}
    fun init(userId: Int, screenRecorderCallback: LocalEngineScreenRecorderCallback) {}

    /**
     * 播放Raw文件夹下的音频文件
     *
     * @param rawId              语音id
     * @param completionCallBack 语音播放后的回调
     */
    fun playAudio(rawId: Int, completionCallBack: (() -> Unit)? = null) {}

    fun setPermissionData(permissionData: Intent) {}

    /**
     * A RecordCropConfig() built with no arguments carries zero offsets, ratios of 1 and the
     * physical screen size.
     */
    fun startRecord(dir: String, overlayImgPath: String, cropConfig: RecordCropConfig, success: (() -> Unit)?, error: ((String) -> Unit)?) {}

    fun destroy() {}

    fun releaseAudio() {}

    fun openCamera(view: View, callback: CameraEventsCallback) {}

    /**
     * 渲染一个View
     */
    fun createRenderView(context: Context): View? = null

    fun resumeRecord(success: (() -> Unit)?, error: ((String) -> Unit)?) {}
    fun pauseRecord(success: (() -> Unit)?, error: ((String) -> Unit)?) {}
    fun stopRecord(saveFile: Boolean, success: (() -> Unit)?, error: ((String) -> Unit)?) {}
}
