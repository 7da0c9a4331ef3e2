/*
 * Listener passed to openCamera; it receives failures as a nullable description.
 */
package com.bramenia.android.mediator.supportengine

/**
HCI-TV 打开相机的回调监听
 */

interface CameraEventsCallback {

    fun onCameraError(errorDescription: String?)

}
