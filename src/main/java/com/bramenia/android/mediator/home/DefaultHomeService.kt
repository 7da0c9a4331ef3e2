/*
 * Supplies the plain Activity class as the home activity, so it is never null.
 */
package com.bramenia.android.mediator.home

import android.app.Activity

class DefaultHomeService : HomeService {
    override val homeActivityClass: Class<out Activity>
        get() = Activity::class.java
}
