/*
 * Adds or removes a tinted mask view over a window's content to dim it. The Activity and Dialog
 * entry points both look up the android.R.id.content view and delegate to the View overload. That
 * overload only acts on FrameLayout or RelativeLayout containers and finds an existing mask by a
 * fixed id, so repeated calls never stack masks. The Activity path also toggles the status bar eye
 * shield, but only when the mask actually changed.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bramenia.android.common.R
import com.bramenia.android.common.YfdCommonConfig
import com.bramenia.android.common.util.ResUtils
import com.bramenia.android.common.util.StatusBarUtils
import kotlin.jvm.JvmStatic

object EyeShieldHelper {
    /**
     * just Cover the Background Mask
     */
    @JvmStatic
    @JvmOverloads
    fun eyeShield(
        activity: Activity,
        eyeShieldMode: Boolean = YfdCommonConfig.activityEyeShieldOn,
    ) {
        val window = activity.window
        val content = window.decorView.findViewById<View>(android.R.id.content)
        if (eyeShield(content, eyeShieldMode)) {
            StatusBarUtils.toggleEyeShield(window, eyeShieldMode)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun eyeShield(
        dialog: Dialog?,
    ) {
        // A dialog with no window or decor view is skipped silently. The mode falls back to the
        // dialog config flag.
        val content = dialog?.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
        eyeShield(content)
    }

    /**
     * Adds or removes the eye shield mask on a content view; returns whether anything changed.
     */
    @JvmStatic
    fun eyeShield(
        content: View,
        eyeShieldMode: Boolean = YfdCommonConfig.dialogEyeShieldOn,
    ): Boolean {
        if (content !is FrameLayout && content !is RelativeLayout) return false

        val container = content as ViewGroup
        val eyeShieldMask = content.findViewById<View>(R.id.tutor_eyeShieldMask)
        // The new mask is added as the last child and brought to the front so it draws over the
        // other children. Its id is what the lookup above finds on later calls.
        return if (eyeShieldMode && eyeShieldMask == null) {
            val eyeShieldMask = View(container.context)
            container.addView(eyeShieldMask)
            eyeShieldMask.setBackgroundColor(ResUtils.getColor(R.color.tutor_common_eye_shield))
            eyeShieldMask.id = R.id.tutor_eyeShieldMask

            // Add a eye shield mask
            eyeShieldMask.bringToFront()
            true
        } else if (!eyeShieldMode && eyeShieldMask != null) {
            // Remove a eye shield mask
            container.removeView(eyeShieldMask)
            true
        } else {
            false
        }
    }
}
