package com.bramenia.android.common.widget

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.view.View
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
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the popup covers
        // the whole window.
        return DismissWithAnimPopupWindow(popView, -1, -1, dismissAnim).apply {
            isFocusable = true
            // A non-null background lets an outside touch dismiss the popup; the transparent color
            // shows nothing.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            setClippingEnabled(!isFullScreen)
        }
    }

}
