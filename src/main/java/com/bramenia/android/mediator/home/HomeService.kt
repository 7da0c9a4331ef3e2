/*
 * Exposes the home activity class, which an implementation may leave null.
 */
package com.bramenia.android.mediator.home

import android.app.Activity

/**
 * App 的主页提供服务.
 */
interface HomeService {

    val homeActivityClass: Class<out Activity>?
}
