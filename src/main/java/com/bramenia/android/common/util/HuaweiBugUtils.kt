package com.bramenia.android.common.util

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Fixes the activity orientation to user landscape.
 */
fun Activity.fixHuaweiParallelBugOnPad() {
    // Forces user-landscape, which still lets sensor or user rotation between the two landscape
    // directions.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
}
