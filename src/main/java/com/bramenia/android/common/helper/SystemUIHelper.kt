/*
 * Applies settings to a window and its system bars: full immersive mode, edge-to-edge layout, and
 * drawing into the display cutout; each method returns quietly on a null argument.
 */
package com.bramenia.android.common.helper

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

object SystemUIHelper {
    @JvmStatic
    fun setImmersiveMode(decorView: View?) {
        decorView ?: return
        // Replaces any existing flags; both bars are hidden and, being sticky, reappear only
        // briefly after a swipe.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    @JvmStatic
    fun setLayoutFullScreenMode(decorView: View?) {
        decorView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ORs into the current flags, so content extends behind the bars while they stay
            // visible.
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    @JvmStatic
    fun fitNotchScreen(window: Window?) {
        window ?: return
        // 9.0+ 使用系统原生的刘海屏适配 api
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val lp = window.attributes
                // 允许内容延伸到短边的刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Reassigning the attributes is what applies the changed mode.
                window.attributes = lp
            } catch (e: Exception) {
                // 适配失败时忽略
            }
        }
    }
}
