package com.vallenix.android.solar.pushinterface

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Enables or disables one of the app's manifest components without killing the app.
 */
fun setComponentState(context: Context, clazz: Class<*>, enable: Boolean) {
    val state = if (enable) {
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    } else {
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }
    // DONT_KILL_APP keeps the process running. The setting persists across restarts until it is
    // changed again.
    context.packageManager.setComponentEnabledSetting(
        ComponentName(context, clazz), state, PackageManager.DONT_KILL_APP
    )
}
