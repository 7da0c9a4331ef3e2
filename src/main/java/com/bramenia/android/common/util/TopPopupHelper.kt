/*
 * Shows a caller-supplied layout inside a full-screen popup anchored to the top of the window. The
 * constructor inflates a container, fills its stub with the caller's layout and builds the
 * PopupWindow once; show and dismiss then reuse that window, and tapping the container's
 * background also dismisses it.
 */
package com.bramenia.android.common.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import com.bramenia.android.common.R
import com.bramenia.android.common.YfdCommonConfig
import com.bramenia.android.common.helper.EyeShieldHelper

class TopPopupHelper(context: Context, @LayoutRes popupViewId: Int) {

    /**
     * The inflated caller layout, exposed so callers can bind its views.
     */
    val popupView: View
    private val rootView: View
    private val popupWindow: PopupWindow

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.tutor_common_view_top_popup, null)
        rootView.findViewById<View>(R.id.backgroundView).setOnClickListener {
            dismissPopupWindow()
        }
        // setLayoutResource has to precede inflate; the second lookup still finds the stub because
        // only inflate replaces it.
        rootView.findViewById<ViewStub>(R.id.contentStub).setLayoutResource(popupViewId)
        popupView = rootView.findViewById<ViewStub>(R.id.contentStub).inflate()
        EyeShieldHelper.eyeShield(popupView, YfdCommonConfig.dialogEyeShieldOn)

        // MATCH_PARENT for both width and height.
        popupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the full-screen window extend beyond the screen bounds instead of being clipped to
        // them.
        popupWindow.isClippingEnabled = false
    }

    fun showPopupWindow(parent: View) {
        if (popupWindow.isShowing) {
            return
        }
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0)
    }

    fun dismissPopupWindow() {
        popupWindow.dismiss()
    }
}
