/*
 * Holds the home route constants and builds a home Uri for a chosen tab.
 */
package com.bramenia.android.mediator.infra.app

import android.net.Uri
import com.bramenia.android.common.extension.nativeUri
import com.bramenia.android.common.extension.nativeUrl

object AppRouters {
    const val APP_HOME_URL = "tutor/home"

    const val TAB_NAME = "tabName"

    @JvmStatic
    fun appHomeUri(tab: HomeTab): Uri {
        // For LESSON, the nativeUrl form of tutor/home is followed by ?tabName=lesson, and the
        // whole string then goes through nativeUri.
        return (APP_HOME_URL.nativeUrl +
        "?$TAB_NAME=${tab.value}").nativeUri
    }
}
