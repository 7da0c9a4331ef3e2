/*
 * Builds a DismissWithAnimPopupWindow that fills the window, takes focus and resizes for the soft
 * keyboard, with the caller's dismissAnim playing before each dismissal.
 */
package com.bramenia.android.common.widget

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * 创建带消失动画的 PopupWindow
 */
object DismissAnimPopupWindowUtil {
    @JvmStatic
    fun createDismissAnimPopupWindow(
        popView: View,
        isFullScreen: Boolean,
        dismissAnim: (Animator.AnimatorListener) -> Unit
    ): DismissWithAnimPopupWindow {
        // MATCH_PARENT for both width and height, so the popup covers the whole window.
        return DismissWithAnimPopupWindow(
            popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dismissAnim
        ).apply {
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // With isFullScreen true, clipping is turned off so the popup may extend past the
            // screen's bounds instead of being kept inside them.
            setClippingEnabled(!isFullScreen)
        }
    }

}
