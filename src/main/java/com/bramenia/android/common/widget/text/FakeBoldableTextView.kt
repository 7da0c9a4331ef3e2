/*
 * Adds an optional fake-bold style to a plain TextView, set from the tutor_fakeBold XML attribute.
 * Each constructor passes its attributes to init, which reads the flag and applies it to the
 * paint.
 */
package com.bramenia.android.common.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bramenia.android.common.R

/**
 * 在 Textview 的基础上，新增了fakeBold 属性
 */
open class FakeBoldableTextView : TextView {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FakeBoldableTextView)
            try {
                // A missing attribute falls back to the companion default (false).
                fakeBold = ta.getBoolean(R.styleable.FakeBoldableTextView_tutor_fakeBold, DEFAULT_FAKE_BOLD)
            } finally {
                // Recycling in finally releases the typed array even if reading the attribute
                // throws.
                ta.recycle()
            }
        }
        // Runs even when attrs is null, so views built in code still get the default value
        // applied.
        paint.isFakeBoldText = fakeBold
    }

    /**
     * 是否进行Fake Bold
     */
    private var fakeBold: Boolean = DEFAULT_FAKE_BOLD

    companion object {

        /**
         * 是否fakebold 默认false
         */
        private var DEFAULT_FAKE_BOLD = false
    }
}
