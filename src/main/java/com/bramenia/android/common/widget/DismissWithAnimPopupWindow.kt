/*
 * Delays the real PopupWindow dismissal until a caller-supplied animation reports its end.
 */
package com.bramenia.android.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.PopupWindow

class DismissWithAnimPopupWindow(
    contentView: View,
    width: Int,
    height: Int,
    val dismissAnim: (Animator.AnimatorListener) -> Unit
) : PopupWindow(contentView, width, height) {

    var dismissAnimListener: Animator.AnimatorListener? = null

    /**
     * Hands dismissAnim a listener, and the popup closes only when that animation calls
     * onAnimationEnd, so an animation that never ends leaves the popup showing;
     * dismissAnimListener is then notified once and cleared.
     */
    override fun dismiss() {
        dismissAnim(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super@DismissWithAnimPopupWindow.dismiss()
                dismissAnimListener?.onAnimationEnd(animation)
                dismissAnimListener = null
            }
        })
    }
}
