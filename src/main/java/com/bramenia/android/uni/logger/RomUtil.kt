/*
 * Reads a vendor-specific ROM version system property through reflection on the hidden
 * SystemProperties class. The manufacturer name picks which property key to query. Any failure
 * gives an empty string.
 */
package com.bramenia.android.uni.logger

import android.os.Build

object RomUtil {
    @Suppress("PrivateApi")
    @JvmStatic
    fun getRomVersion(): String? {
        return try {
            // Lowercased so "HUAWEI" and "Huawei" both match the keys below.
            val manufacturer = Build.MANUFACTURER.lowercase()
            val classSystemProperties = Class.forName("android.os.SystemProperties")
            val method = classSystemProperties.getDeclaredMethod("get",
                    String::class.java
            )
            val romVersionPropertyKey = when (manufacturer) {
                "huawei" -> "ro.build.version.emui" // 华为
                "samsung" -> "ro.build.version.sem" // 三星
                "xiaomi" -> "ro.miui.ui.version.name" // 小米
                "vivo" -> "ro.vivo.os.build.display.id" // vivo
                "oppo" -> "ro.build.version.opporom" // oppo
                "nubia" -> "ro.build.nubia.rom.code" // 努比亚
                "lenovo" -> "ro.com.zui.version" // 联想
                "oneplus" -> "ro.build.version.ota" // 一加
                "realme" -> "ro.build.version.realmeui" // 真我
                "youxuepai" -> "ro.product.version" // 优学派
                else -> ""
            }
            // get is static, so the receiver argument is ignored. The result is null only if the
            // value is not a String. Any reflection failure goes to the catch and returns ""
            // instead.
            method.invoke(classSystemProperties, romVersionPropertyKey) as? String
        } catch (e: Exception) {
            ""
        }
    }
}
