/*
 * Applies a pressed and a normal alpha to a view as touches go down and up, taking both values
 * from the view's XML attributes when they are given. The owning view creates it in its
 * constructor and passes each onTouchEvent call to it.
 */
package com.bramenia.android.common.widget.pressable

import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StyleableRes

/**
 * 按压的 View 代理类，提供更加统一的按压反馈
 */
class PressableViewHelper(
    val view: View,
    attrs: AttributeSet?,
    @StyleableRes styleableRes: IntArray,
    @StyleableRes pressStyleableRes: Int,
    @StyleableRes normalStyleableRes: Int
) {

    private var pressStateAlpha = DEFAULT_PRESS_STATE_ALPHA
    private var normalStateAlpha = DEFAULT_NORMAL_STATE_ALPHA

    init {
        attrs?.also {
            val typedArray = view.context.obtainStyledAttributes(attrs, styleableRes)
            try {
                pressStateAlpha = typedArray.getFloat(pressStyleableRes, DEFAULT_PRESS_STATE_ALPHA)
                normalStateAlpha =
                    typedArray.getFloat(normalStyleableRes, DEFAULT_NORMAL_STATE_ALPHA)
            } finally {
                typedArray.recycle()
            }
        }

        view.isActivated = true
    }

    /**
     * Does nothing while the view is disabled. Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL
     * change alpha, so moves keep the pressed value, and normalStateAlpha is first applied at the
     * first UP or CANCEL.
     */
    fun onTouchEvent(event: MotionEvent?) {
        if (!view.isEnabled) {
            return
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = pressStateAlpha
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = normalStateAlpha
            }
        }
    }

    companion object {
        private const val DEFAULT_PRESS_STATE_ALPHA = 0.5f
        private const val DEFAULT_NORMAL_STATE_ALPHA = 1.0f
    }

}
