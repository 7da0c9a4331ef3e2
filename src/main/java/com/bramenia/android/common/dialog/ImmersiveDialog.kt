package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.bramenia.android.common.helper.SystemUIHelper

// 8: FLAG_NOT_FOCUSABLE，show 期间窗口不可获取焦点
@Deprecated(message = "受限于单继承，不方便扩展", replaceWith = ReplaceWith("TutorDialog(context).setImmersive()", "com.bramenia.android.common.dialog.TutorDialog"))
class ImmersiveDialog @JvmOverloads constructor(
        context: Context, themeResId: Int = android.R.style.Theme_Translucent_NoTitleBar
) : Dialog(context, themeResId) {
    override fun show() {
        // FLAG_NOT_FOCUSABLE keeps the window from taking focus while immersive mode is applied,
        // then focus is allowed again once shown.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        SystemUIHelper.setImmersiveMode(window?.decorView)
        super.show()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
