/*
 * Shifts the baseline of the spanned text by a fixed pixel offset. The offset is added to any
 * shift already on the paint, so it stacks with other spans, and it is applied to both the measure
 * and the draw state so that layout and rendering agree.
 */
package com.bramenia.android.common.text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 这个类用来更改一段文字的纵轴偏移量.
 */
public class BaselineAdjustSpan extends MetricAffectingSpan {
    private int baselineOffset;

    public BaselineAdjustSpan(int baselineOffset) {
        this.baselineOffset = baselineOffset;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.baselineShift += baselineOffset;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.baselineShift += baselineOffset;
    }
}
