package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bramenia.android.common.R

/**
 * PressableFrameLayout 使用 pressableViewHelper 代理的 PressableFrameLayout
 */
open class PressableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built in the constructor while the inflation attributes are still valid; it sets isActivated
     * at that point.
     */
    private val pressableViewHelper =
        PressableViewHelper(
            this,
            attrs,
            R.styleable.PressableFrameLayout,
            R.styleable.PressableFrameLayout_tutor_pressAlpha,
            R.styleable.PressableFrameLayout_tutor_normalAlpha
        )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Alpha is changed first, then normal FrameLayout handling runs and its result is
        // returned.
        pressableViewHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
