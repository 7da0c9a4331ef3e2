/*
 * Lets wrap-content sizing follow the percent text size. When a measure pass changes percentSize,
 * the view sets the line height if asked and measures again with the new size. lineHeightRatio
 * comes from the same styleable, and 0 turns the line-height step off.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet

import com.bramenia.android.common.R

class WrapContentPercentFontTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PercentFontTextView(context, attrs, defStyleAttr) {

    private val lineHeightRatio: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonPercentTextView)
        lineHeightRatio = ta.getFloat(R.styleable.CommonPercentTextView_tutor_font_size_line_height_ratio, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val preDefinedPercentSize = percentSize
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 1. measure with default text size
        // 2. set line height after measured
        // 3. measure with percent size
        if (preDefinedPercentSize != percentSize) {
            if (lineHeightRatio > 0) {
                // For example, percentSize 20 px with ratio 1.5 gives a 30 px line height; toInt
                // drops any fraction.
                setLineHeight((percentSize * lineHeightRatio).toInt())
            }
            // This second pass happens only when the size changed, so later passes with a stable
            // size measure once.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
