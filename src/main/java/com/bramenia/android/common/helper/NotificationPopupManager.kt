/*
 * Shows a single notification popup at the top of an activity's content view, built by
 * TopPopupHelper from a fixed layout. showNotificationPopup first hides any earlier popup, keeps a
 * weak reference to the activity, and observes its lifecycle so the popup is hidden on destroy. It
 * then styles the view and shows it. hide reverses these steps and clears the shared state. The
 * pixel sizes are computed once, from the application's display density, when the object is first
 * used.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bramenia.android.common.R
import com.bramenia.android.common.extension.ViewUtils
import com.bramenia.android.common.text.FakeBoldTextView
import com.bramenia.android.common.util.ApplicationHelper
import com.bramenia.android.common.util.DimenUtils
import com.bramenia.android.common.util.TopPopupHelper
import com.bramenia.android.uni.logger.InfraLogger
import java.lang.ref.WeakReference

object NotificationPopupManager {

    /**
     * dp values are converted to pixels and truncated, so at density 3.0 this is 60px.
     */
    private val PADDING_VERTICAL_PX = (20 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()

    private val PADDING_HORIZONTAL_PX = (16 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()

    private val MARGIN_HORIZONTAL_PX = (12 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()

    private val MARGIN_TOP_PX = (20 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()

    private val MAX_WIDTH_PX = (600 * ApplicationHelper.getInstance().resources.displayMetrics.density).toInt()

    private var popupHelper: TopPopupHelper? = null
    private var mActivity: WeakReference<Activity>? = null
    /**
     * One shared observer instance is used, so hide can remove exactly the observer that
     * addLifecycle added.
     */
    private var mLifecycleEventObserver = LifecycleEventObserver(::onLifecycleEvent)

    @JvmStatic
    fun showNotificationPopup(activity: Activity, title: String, content: String) {
        // Hiding first dismisses the old popup and removes the observer from the old activity,
        // before the new activity replaces mActivity.
        hide()
        val container = activity.window.decorView.findViewById<View>(android.R.id.content)
        mActivity = WeakReference(activity)
        addLifecycle(activity)
        val newHelper = TopPopupHelper(
            activity,
            R.layout.tutor_common_view_top_notification
        )
        renderPopupView(newHelper.popupView, title, content)
        // If the window token is no longer valid, the error is logged with the activity, title and
        // content. The helper is still stored, so a later hide can dismiss it.
        try {
            newHelper.showPopupWindow(container)
        } catch (e: WindowManager.BadTokenException) {
            InfraLogger.error("/infraComposed/notificationPopup/error") {
                keyValue("activity", activity.toString())
                keyValue("title", title)
                keyValue("content", content)
                this.exception(e)
            }
        }
        popupHelper = newHelper
    }

    private fun renderPopupView(popupView: View, titleText: String, contentText: String) {
        val screenWidth = DimenUtils.getScreenWidth()
        // A screen width below 720 lowers both font sizes by 2, to 15 and 13 dip instead of 17 and
        // 15.
        val isExtraNarrowScreen = screenWidth < 720
        val fontSizeTitle = if (isExtraNarrowScreen) 15 else 17
        val fontSizeContent = if (isExtraNarrowScreen) 13 else 15

        popupView.findViewById<FakeBoldTextView>(R.id.title).text = titleText
        popupView.findViewById<FakeBoldTextView>(R.id.title)
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSizeTitle.toFloat())
        popupView.findViewById<TextView>(R.id.content).text = contentText
        popupView.findViewById<TextView>(R.id.content)
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSizeContent.toFloat())

        popupView.setPadding(
            PADDING_HORIZONTAL_PX, PADDING_VERTICAL_PX,
            PADDING_HORIZONTAL_PX, PADDING_VERTICAL_PX
        )

        // The width is capped at MAX_WIDTH_PX only when the screen fits it plus both side margins.
        // Example at density 2.0: MAX is 1200 and each margin is 24, so a width of 1440 gets 1200
        // and a width of 1080 gets MATCH_PARENT.
        popupView.layoutParams.width = if (screenWidth > MAX_WIDTH_PX + MARGIN_HORIZONTAL_PX * 2) {
            MAX_WIDTH_PX
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        ViewUtils.setTopMargin(popupView, MARGIN_TOP_PX)

        ViewUtils.setLeftMargin(popupView, MARGIN_HORIZONTAL_PX)
        ViewUtils.setRightMargin(popupView, MARGIN_HORIZONTAL_PX)
    }

    private fun addLifecycle(activity: Activity) {
        activity.let {
            // Only a ComponentActivity exposes a lifecycle here, so other activities get no
            // automatic hide on destroy.
            if (it is ComponentActivity) {
                it.lifecycle.addObserver(mLifecycleEventObserver)
            }
        }
    }

    /**
     * Only ON_DESTROY acts, hiding the popup so it is not left attached to a destroyed activity.
     */
    private fun onLifecycleEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                hide()
            }

            else -> {}
        }
    }

    @JvmStatic
    fun hide() {
        popupHelper?.dismissPopupWindow()
        // A null or collected activity fails the type check, so removing the observer is skipped.
        mActivity?.get().let {
            if (it is ComponentActivity) {
                it.lifecycle.removeObserver(mLifecycleEventObserver)
            }
        }
        mActivity = null
        popupHelper = null
    }
}
