/*
 * Builds chat route strings: the chat id goes in as the chatId query parameter, and the result
 * passes through the nativeUrl extension.
 */
package com.bramenia.android.mediator.systemnotification

import com.bramenia.android.common.extension.nativeUrl

object ChatRouters {
    const val CHAT_URL = "tutor/user/message/chat"

    @JvmStatic
    fun chatNativeUrl(chatId: Int) =
        "$CHAT_URL?chatId=$chatId".nativeUrl
}
