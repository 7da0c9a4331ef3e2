/*
 * AlertDialog whose dismiss first runs a caller-supplied animation. dismissAnim gets a listener
 * whose onAnimationEnd does the real dismiss, then notifies and clears dismissAnimListener. So the
 * dialog closes only if dismissAnim ends an animator with that listener attached. Back presses go
 * to backPressedListener when it is set.
 */
package com.bramenia.android.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.Context

/**
 *  dismiss 带动画的 popup dialog, 麻烦注意监听，最好存储使用，防止影响其他弹窗
 */
class DismissWithAnimPopupDialog(context: Context, themeResId: Int, val dismissAnim: (animatorListener: Animator.AnimatorListener?) -> Unit) : AlertDialog(context, themeResId) {

    var dismissAnimListener: Animator.AnimatorListener? = null
    override fun dismiss() {
        dismissAnim(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super@DismissWithAnimPopupDialog.dismiss()
                dismissAnimListener?.onAnimationEnd(animation)
                dismissAnimListener = null
            }
        })
    }

    var backPressedListener: (() -> Unit)? = null
    override fun onBackPressed() {
        // invoke returns Unit, which is non-null, so the default back handling runs only when no
        // listener is set.
        backPressedListener?.invoke() ?: super.onBackPressed()
    }
}
