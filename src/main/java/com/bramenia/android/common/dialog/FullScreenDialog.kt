/*
 * Dialog that, on every show, switches its decor view to full-screen layout and applies light or
 * dark navigation-bar styling according to isLightNavigation before showing; the default theme is
 * translucent without a title bar.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import com.bramenia.android.common.helper.SystemUIHelper
import com.bramenia.android.common.util.NavigationBarUtils

/*
 * 默认全屏,没有导航键区域的Dialog
 */
class FullScreenDialog @JvmOverloads constructor(context: Context,
                                                 themeResId: Int = android.R.style.Theme_Translucent_NoTitleBar,
                                                 private val isLightNavigation: Boolean = true) : Dialog(context, themeResId) {
    override fun show() {
        SystemUIHelper.setLayoutFullScreenMode(window?.decorView)
        NavigationBarUtils.setLightNavigationBarColor(window, 0, isLightNavigation)
        super.show()
    }
}
