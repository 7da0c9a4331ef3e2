/*
 * Variant of ConfirmDialogBuilder that inflates a different default layout, never bolds buttons
 * and picks its own button backgrounds. It can also reveal an optional checkbox row and report
 * each change of its state to the caller.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bramenia.android.common.R
import com.bramenia.android.common.util.OnClickListenerNotFast

class NewConfirmDialogBuilder : ConfirmDialogBuilder{
    @JvmOverloads
    constructor(context: Context, customLayoutId: Int = R.layout.tutor_common_view_confirm_dialog_new, themeResId: Int = R.style.tutor_base_dialog_NavColor_C014): super(context, customLayoutId, themeResId)

    @JvmOverloads
    constructor(customDialog: Dialog, customLayoutId: Int = R.layout.tutor_common_view_confirm_dialog_new): super(customDialog, customLayoutId)

    /**
     * Empty, so the emphasize argument has no effect in this builder.
     */
    override fun setConfirmButtonEmphasize(button: TextView, emphasize: Boolean) {
    }

    /**
     * The positive button always gets the positive background, and the negative one gets its own
     * whenever it shows. Unlike the parent, this never touches the divider, so it stays GONE as
     * set at construction.
     */
    override fun checkConfirmButtonStyle() {
        if (positiveButton != null && positiveButton.visibility == View.VISIBLE) {
            if (negativeButton != null && negativeButton.visibility == View.VISIBLE) {
                positiveButton.setBackgroundResource(R.drawable.tutor_common_selector_button_positive)
                negativeButton.setBackgroundResource(R.drawable.tutor_common_selector_dialog_button_negative)
            } else {
                positiveButton.setBackgroundResource(R.drawable.tutor_common_selector_button_positive)
            }
        } else {
            negativeButton?.setBackgroundResource(R.drawable.tutor_common_selector_dialog_button_negative)
        }
    }

    /**
     * Every lookup is null-checked, so a layout without these ids makes this a no-op. The check
     * starts unselected; each click handled by onSingleClick flips it and passes the new state, so
     * the first click reports true.
     */
    fun setupNoMoreTipText(text: String, onSelectedChange: (Boolean) -> Unit): NewConfirmDialogBuilder {
        contentView.findViewById<View>(R.id.noMoreTipContainer)?.visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.noMoreTipText)?.text = text
        contentView.findViewById<ImageView>(R.id.noMoreTipCheck)?.setOnClickListener(object : OnClickListenerNotFast() {
            override fun onSingleClick(v: View) {
                v?.let {
                    it.isSelected = !it.isSelected
                    onSelectedChange(it.isSelected)
                }
            }
        })
        contentView.findViewById<ImageView>(R.id.noMoreTipCheck)?.isSelected = false
        return this
    }
}
