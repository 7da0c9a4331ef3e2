/*
 * Image span that reports the drawable's width as its size. It draws the image centred on the font
 * box of the paint's size, from the top metric to the bottom metric, rather than on the line
 * bottom or the baseline.
 */
package com.bramenia.android.common.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 这个ImageSpan会尽量居中与文字所在的行的字号（textSize）.
 * 这里是以文字在同一行的大小为基准变化.
 */
public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Context context, int resId) {
        super(context, resId);
    }

    public VerticalCenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // Only the width is returned and fm is left untouched, so a tall image does not enlarge
        // the line.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Offset from the baseline to the image top. Example: top -40, bottom 10 and an image
        // height of 30 give (50 - 30) / 2 - 40 = -30, so the image spans y - 30 to y and is
        // centred on -15, like the font box. Integer division drops odd pixels.
        int translationY = (fm.bottom - fm.top - drawable.getBounds().bottom) / 2 + fm.top;
        canvas.translate(x, y + translationY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
