/*
 * Builds a TutorDialog, the only Dialog type DialogShowQueue keeps in its queue, using the given
 * theme or the library's default dialog theme.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import com.bramenia.android.common.R

/**
 * 构建可进入 DialogShowQueue 队列展示的弹窗
 */
object QueueDialogHelper {
    @JvmStatic
    @JvmOverloads
    fun buildQueueableDialog(context: Context, themeResId:Int = R.style.tutor_base_dialog_NavColor_C014): Dialog {
        return TutorDialog(context, themeResId)
    }
}
