package com.bramenia.android.common.util

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bramenia.android.common.R

object StatusBarUtils {

    /**
     * Transparent status bar drawn over the content, with dark icons.
     */
    @JvmStatic
    fun setLightTransparentStatusBar(window: Window?) {
        // A null window leaves everything unchanged.
        window ?: return
        // The translucent flag would override statusBarColor, and the bar background flag is
        // needed for the colour to be applied at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // OR keeps flags already set; the layout flags put content under the bar, and
        // LIGHT_STATUS_BAR darkens the icons.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Covers the status bar with the eye-shield colour, or makes it transparent again.
     */
    @JvmStatic
    fun toggleEyeShield(window: Window, eyeShieldOn: Boolean) {
        // Off always means transparent, not whatever colour the bar had before.
        window.statusBarColor = if (eyeShieldOn) ResUtils.getColor(R.color.tutor_common_eye_shield) else Color.TRANSPARENT
    }
}
