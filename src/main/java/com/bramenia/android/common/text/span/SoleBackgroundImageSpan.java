/*
 * A BackgroundImageSpan that sets the metrics of each line it covers to those of a fixed text
 * size. The line height then follows that size rather than the other text on the line.
 */
package com.bramenia.android.common.text.span;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

/**
 * 这个BackgroundImageSpan不会在行高不一致的时候更改整个字符串的行高
 */
public class SoleBackgroundImageSpan extends BackgroundImageSpan implements LineHeightSpan {
    private int size;

    public SoleBackgroundImageSpan(Context context, int resId, int foregroundColor,
                                   int size, boolean isSquare) {
        super(context, resId, foregroundColor, isSquare);
        this.size = size;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // A default TextPaint at the given pixel size supplies the top, bottom, ascent and descent
        // that are written into fm.
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        fm.top = fontMetricsInt.top;
        fm.bottom = fontMetricsInt.bottom;
        fm.ascent = fontMetricsInt.ascent;
        fm.descent = fontMetricsInt.descent;
    }
}
