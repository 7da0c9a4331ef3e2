/*
 * Shows a layout as a bottom sheet inside a DismissWithAnimPopupDialog. The constructor inflates a
 * fixed container, loads viewResId into its ViewStub and makes the background view dismiss the
 * dialog when tapped. showDialog sets the content, makes the window full screen and transparent,
 * then slides popupView up from its measured height while fading the background to 0.4 alpha. The
 * dialog is built with a callback that runs executeDismissAnim with the listener it passes, which
 * reverses both animations.
 */
package com.bramenia.android.common.util

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import com.bramenia.android.common.R
import com.bramenia.android.common.helper.EyeShieldHelper

class PopupDialogHelper @JvmOverloads constructor(
    context: Context,
    @LayoutRes viewResId: Int,
    private val mWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val mHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {

    companion object {
        private const val ANIMATION_DURATION = 200L
        private const val ANIMATION_ALPHA = 0.4f
    }

    val rootView: View
    /**
     * Called before dismissal when the background is tapped.
     */
    var onTouchOutsideListener: (() -> Unit)? = null
    val dialog: DismissWithAnimPopupDialog
    private val backgroundView: View
    val popupView: View

    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.tutor_common_view_popup_from_bottom, null)

        dialog = DismissWithAnimPopupDialog(
            context,
            R.style.tutor_alert_pop_from_bottom
        ) {
            executeDismissAnim(it)
        }

        // Starts fully transparent so showDialog can fade it in.
        backgroundView = rootView.findViewById<View>(R.id.tutor_background)
            .apply {
                setOnClickListener {
                    onTouchOutsideListener?.invoke()
                    dismissDialog()
                }
                alpha = 0f
            }

        // The layout resource must be set before inflate; after inflate the stub leaves the
        // hierarchy and popupView is the inflated layout.
        rootView.findViewById<ViewStub>(R.id.tutor_popup_stub).setLayoutResource(viewResId)

        popupView = rootView.findViewById<ViewStub>(R.id.tutor_popup_stub).inflate()
    }


    fun showDialog() {
        // 防止重复 show
        if (dialog.isShowing) return

        // Measuring before show gives a measuredHeight, used as the slide-in start offset and the
        // slide-out end offset.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        dialog.show()
        dialog.setContentView(rootView)
        updateDialogWindowFeature()
        // With a measured height of 600 px, the popup starts 600 px down and moves to 0 over 200
        // ms.
        popupView.translationY = popupView.measuredHeight.toFloat()
        backgroundView.animate().setDuration(ANIMATION_DURATION).alpha(ANIMATION_ALPHA)
        popupView.animate().setDuration(ANIMATION_DURATION).translationY(0f)

    }

    fun dismissDialog(listener: Animator.AnimatorListener? = null) {
        listener?.apply {
            // A null listener keeps whatever listener the dialog already holds.
            dialog.dismissAnimListener = listener
        }
        dialog.dismiss()
    }


    private fun executeDismissAnim(animatorListener: Animator.AnimatorListener?) {
        // The background fade uses the animator's default duration, not ANIMATION_DURATION.
        backgroundView.animate().alpha(0f)
        popupView.animate()
            .setDuration(ANIMATION_DURATION)
            .translationY(popupView.measuredHeight.toFloat())
            .setListener(animatorListener)
    }

    private fun updateDialogWindowFeature() {
        dialog.window?.let {
            StatusBarUtils.setLightTransparentStatusBar(it)
            val params = it.attributes
            // The window fills the screen so the background view covers everything outside the
            // popup.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Skipped if popupView has no layout params yet; otherwise it applies the constructor
        // size, which defaults to full width and wrapped height.
        popupView.layoutParams?.apply {
            width = mWidth
            height = mHeight
        }

        EyeShieldHelper.eyeShield(dialog)

    }

    fun checkIfNoWindow(noWindowAction: () -> Unit) {
        // The action runs only when the dialog has no window.
        dialog.window ?: run { noWindowAction() }
    }

    fun setDismissAnimListener(animatorEndListener: Animator.AnimatorListener) {
        dialog.dismissAnimListener = animatorEndListener
    }

    fun setBackPressedListener(listener: () -> Unit) {
        dialog.backPressedListener = listener
    }
}
