/*
 * A LinearLayout that dims while pressed, passing each touch event it receives to
 * PressableViewHelper before normal handling.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.bramenia.android.common.R

/**
 * PressableLinearLayout 使用 pressableViewHelper 代理的 PressableLinearLayout
 */
class PressableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Built during construction while attrs is still valid; building it reads the custom alpha
     * attributes and marks this layout activated.
     */
    private val pressableViewHelper = PressableViewHelper(
        this,
        attrs,
        R.styleable.PressableLinearLayout,
        R.styleable.PressableLinearLayout_tutor_pressAlpha,
        R.styleable.PressableLinearLayout_tutor_normalAlpha
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pressableViewHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
