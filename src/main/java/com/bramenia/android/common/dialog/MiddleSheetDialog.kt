package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import com.bramenia.android.common.R

/**
 * A dialog shown as a sheet in the middle of the screen, in the shared dialog theme.
 */
open class MiddleSheetDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.tutor_base_dialog_NavColor_C014
) : Dialog(context, themeResId)
