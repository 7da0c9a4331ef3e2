/*
 * An ImageView that dims while pressed, delegating the alpha change to PressableViewHelper
 * configured from its PressableImageView attributes.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import com.bramenia.android.common.R

/**
 * PressableImageView 使用 pressableViewHelper 代理的 PressableImageView
 */
class PressableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val pressableViewHelper = PressableViewHelper(
        this,
        attrs,
        R.styleable.PressableImageView,
        R.styleable.PressableImageView_tutor_pressAlpha,
        R.styleable.PressableImageView_tutor_normalAlpha
    )

    /**
     * Alpha is updated before super runs; ACTION_UP and ACTION_CANCEL arrive only if this view
     * consumes ACTION_DOWN, for instance by being clickable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        pressableViewHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
