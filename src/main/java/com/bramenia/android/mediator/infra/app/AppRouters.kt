package com.bramenia.android.mediator.infra.app

import android.net.Uri
import com.bramenia.android.common.extension.RouterUtils

object AppRouters {
    const val APP_HOME_URL = "tutor/home"

    const val TAB_NAME = "tabName"

    @JvmStatic
    fun appHomeUri(tab: HomeTab): Uri {
        // The tab goes in as a query parameter, for example "?tabName=my_course"; UNKNOWN adds an
        // empty value.
        return RouterUtils.getNativeUri(RouterUtils.getNativeUrl(APP_HOME_URL) +
        "?$TAB_NAME=${tab.value}")
    }
}
