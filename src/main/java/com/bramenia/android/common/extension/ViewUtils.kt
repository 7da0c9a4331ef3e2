package com.bramenia.android.common.extension

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ViewUtils {

    @JvmStatic
    fun setTopMargin(view: View, margin: Int) = view.updateMargins { topMargin = margin }

    @JvmStatic
    fun setLeftMargin(view: View, margin: Int) = view.updateMargins { leftMargin = margin }

    @JvmStatic
    fun setRightMargin(view: View, margin: Int) = view.updateMargins { rightMargin = margin }

    private fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // Views without MarginLayoutParams are left untouched.
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.block()
        // Reassigning the params makes the view lay out again, so the new margin takes effect.
        layoutParams = params
    }
}

fun TextView.setFakeBold(fakeBold: Boolean = true) {
    paint.isFakeBoldText = fakeBold
    // Redraws so the paint change shows at once.
    invalidate()
}
