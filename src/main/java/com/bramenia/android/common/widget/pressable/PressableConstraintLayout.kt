/*
 * A ConstraintLayout whose opacity drops while pressed, with the alpha values read from layout
 * attributes by PressableViewHelper.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramenia.android.common.R

/**
 * PressableConstraintLayout 使用 pressableViewHelper 代理的 PressableConstraintLayout
 */
class PressableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pressableViewHelper = PressableViewHelper(
        this,
        attrs,
        R.styleable.PressableLinearLayout,
        R.styleable.PressableLinearLayout_tutor_pressAlpha,
        R.styleable.PressableLinearLayout_tutor_normalAlpha
    )

    /**
     * The helper runs before super, so alpha changes whatever super returns; only super's result
     * decides consumption, and a child that consumes ACTION_DOWN keeps the gesture from reaching
     * here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        pressableViewHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
