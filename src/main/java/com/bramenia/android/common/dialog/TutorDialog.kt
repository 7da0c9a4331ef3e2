/*
 * Dialog with three replaceable hooks: one run on the window before show, one after show and one
 * after dismiss. setImmersive fills the show hooks so the window cannot take focus while immersive
 * mode is applied and can again once shown; doAfterDismiss sets the dismiss hook, which
 * DialogShowQueue uses to show the next dialog.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.bramenia.android.common.helper.SystemUIHelper

class TutorDialog @JvmOverloads constructor(context: Context,
                                            themeResId: Int = android.R.style.Theme_Translucent_NoTitleBar) : Dialog(context, themeResId) {
    private var beforeShow:(Window)->Unit = {}
    private var afterShow:(Window)->Unit = {}
    private var afterDismiss:()->Unit = {}

    override fun show() {
        window?.let { beforeShow(it) }
        super.show()
        window?.let { afterShow(it) }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss on every call, even when the dialog was not showing.
        afterDismiss()
    }

    fun setImmersive() {
        beforeShow = {
            it.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            SystemUIHelper.setImmersiveMode(it.decorView)
        }
        afterShow = {
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    fun doAfterDismiss(action: () -> Unit) {
        afterDismiss = action
    }
}
