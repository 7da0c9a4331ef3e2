/*
 * A FakeBoldableTextView that dims while pressed, using PressableViewHelper with the
 * PressableTextView attributes; each of the three constructors creates the helper after the
 * superclass is built.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bramenia.android.common.R
import com.bramenia.android.common.widget.text.FakeBoldableTextView

/**
 * PressableTextView 默认的按压效果的 TextView，免去各个选择器的定义
 */
class PressableTextView : FakeBoldableTextView {

    /**
     * Lateinit because each constructor assigns it in its body, and onTouchEvent relies on that
     * assignment having happened.
     */
    private lateinit var pressableViewHelper: PressableViewHelper

    constructor(context: Context) : super(context) {
        // No attributes, so the helper keeps its defaults of 0.5 pressed and 1.0 normal alpha.
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        pressableViewHelper = PressableViewHelper(
            this,
            attrs,
            R.styleable.PressableTextView,
            R.styleable.PressableTextView_tutor_pressAlpha,
            R.styleable.PressableTextView_tutor_normalAlpha
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pressableViewHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

}
