/*
 * Recorder events: errors as a level plus a code, and a nullable finished-file path.
 */
package com.bramenia.android.mediator.supportengine

/**
CHI-Engine本地录制回调监听

 */
interface LocalEngineScreenRecorderCallback {

    fun onRecordError(level:Int,code: Int)

    fun onRecordFileReady(filePath:String?)
}
