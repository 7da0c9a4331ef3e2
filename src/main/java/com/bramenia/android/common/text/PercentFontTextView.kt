/*
 * Sizes the font as a fraction of the view's own measured width or height. The two fractions are
 * read once from the CommonPercentTextView styleable. Each measure pass recomputes the pixel size
 * and stores it in percentSize, which the subclass compares across passes.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.bramenia.android.common.R

open class PercentFontTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 0.04f => 容器的 4%
     */
    private val widthPercent: Float
    private var heightPercent: Float
    /**
     * Holds the last pixel text size set in onMeasure; it stays 0 until the first measure.
     */
    internal var percentSize = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonPercentTextView)
        widthPercent = ta.getFloat(R.styleable.CommonPercentTextView_tutor_font_size_width_percent, 0f)
        heightPercent = ta.getFloat(R.styleable.CommonPercentTextView_tutor_font_size_height_percent, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width wins whenever its percent is nonzero. For example, a 500 px width with 0.04 gives
        // 20 px text. If both percents are 0, the size becomes 0.
        val (outerSize, percent) = if (widthPercent != 0f) measuredWidth to widthPercent else measuredHeight to heightPercent
        percentSize = outerSize * percent
        setTextSize(TypedValue.COMPLEX_UNIT_PX, percentSize)
    }

}
