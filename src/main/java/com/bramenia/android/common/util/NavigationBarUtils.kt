/*
 * Sets the navigation bar color and its light or dark icon style on a window. It does nothing
 * below API 26 or when the window is null.
 */
package com.bramenia.android.common.util

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

object NavigationBarUtils {

    @JvmStatic
    fun setLightNavigationBarColor(window: Window?, color: Int, isLightNavigation: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, hence the cutoff.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        window?.run {
            // The bar color shows only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent
            // navigation cleared.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = color
            setNavigationBarMode(this, isLightNavigation)
        }
    }

    private fun setNavigationBarMode(window: Window, isLightNavigation: Boolean) = window.decorView.let {
        it.systemUiVisibility = if (isLightNavigation) {
            it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            // Clears only the light-bar bit and leaves the other visibility flags as they were.
            it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }

}
