/*
 * Creates Dialog instances: a plain Dialog with a given theme or the library's default
 * navigation-bar theme, or a FullScreenDialog that switches to full-screen layout when shown.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import com.bramenia.android.common.R

object DialogFactory {

    @JvmStatic
    fun createDialogWithSystemBarMask(context: Context): Dialog {
        return Dialog(context, R.style.tutor_base_dialog_NavColor_C014)
    }

    fun createFullScreenDialog(context: Context, themeId: Int): Dialog {
        return FullScreenDialog(context, themeId)
    }

    @JvmStatic
    fun createDialogWithTheme(context: Context, themeId: Int): Dialog{
        return Dialog(context, themeId)
    }
}
