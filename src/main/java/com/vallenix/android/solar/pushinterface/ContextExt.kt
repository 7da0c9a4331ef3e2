package com.vallenix.android.solar.pushinterface

import android.content.Context
import android.content.pm.PackageManager

/**
 * A manifest meta-data value of the application as text ("" when absent); numbers are not Strings
 * in the bundle, hence toString.
 */
fun Context.getMetaData(key: String): String {
    // The package is the app's own, so the lookup finds it.
    val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    return info.metaData?.get(key)?.toString() ?: ""
}

/**
 * Receiver form of the top-level setComponentState.
 */
fun Context.setComponentState(clazz: Class<*>, enable: Boolean) {
    setComponentState(this, clazz, enable)
}
