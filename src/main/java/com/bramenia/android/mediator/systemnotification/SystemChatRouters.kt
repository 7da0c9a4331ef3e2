/*
 * Holds the system-message route string and its Uri. nativeUri converts the string once, when the
 * object first loads.
 */
package com.bramenia.android.mediator.systemnotification

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri

/**
 * 系统消息
 */
object SystemChatRouters {
    const val SYSTEM_CHAT_URL = "tutor/user/message/system"
    val systemChatNativeUri: Uri = SYSTEM_CHAT_URL.nativeUri
}
