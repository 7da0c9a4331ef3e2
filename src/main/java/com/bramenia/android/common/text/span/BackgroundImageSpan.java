/*
 * Draws a drawable behind a run of text and redraws that text, scaled down, centred on top of it,
 * as one replacement span. getSize fixes the span width from the scaled text width plus a padding
 * delta, from the font size for square backgrounds, or from minWidth as a floor. draw reuses that
 * width for the drawable bounds and for centring the text. The delta is shared state: a negative
 * value is replaced on the first getSize call and kept for every later call. chooseHeight leaves
 * line metrics untouched, and subclasses override it and getTextScale to change height and
 * scaling.
 */
package com.bramenia.android.common.text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.text.style.LineHeightSpan;

import com.bramenia.android.common.util.DimenUtils;

/**
 * 在内容背后添加背景图片的ImageSpan
 *
 * 尝试通过计算 ImageSpan 的 bounds与 translate 来进行图片与文字的对齐.
 * 如果是正方形的背景图片，则使用方法 {@link #BackgroundImageSpan(Context, int, int, boolean)}.
 */
public class BackgroundImageSpan extends ImageSpan implements LineHeightSpan {

    /**
     * Only read through getTextScale, so a subclass that overrides that method bypasses this
     * value.
     */
    private static final float TEXT_SCALE = 0.75f;          // 缩放比例
    private boolean isSquare;
    protected float delta;                                  // 文字宽度加上 delta 作为 span 的总长度; 如果 delta < 0，则在计算 span 宽度时根据文字缩放前后的宽度差重新计算 delta.
    protected int foregroundColor;                          // 文字颜色
    private int minWidth;                                   // Span的最小宽度
    /**
     * At a text size of 40 px this moves the background down by 3.4 px.
     */
    private static final float OVERSHOOT_RATIO = 0.085f;    // 图片的一个修正,向下偏移.
    private Paint.FontMetricsInt fontMetricsInt;

    public BackgroundImageSpan(Context context, int resId, int foregroundColor) {
        // Passing -1 makes delta negative, so getSize derives it from the text on the first
        // measure.
        this(context, resId, foregroundColor, -1, false);
    }

    /**
     * @param delta 按照 dp 或者 px来补齐文字与图片的差距
     */
    public BackgroundImageSpan(Context context, int resId, int foregroundColor, int delta, boolean dp) {
        super(context, resId);
        this.foregroundColor = foregroundColor;
        // Doubled so the padding covers both sides: a delta of 3 px adds 6 px to the span width.
        this.delta = delta * 2;
        if (dp) {
            // The dp value goes through DimenUtils.dip2px and is then doubled, overwriting the px
            // result above.
            this.delta = DimenUtils.dip2px(delta) * 2;
        }
    }

    public BackgroundImageSpan(Context context, int resId, int foregroundColor, boolean isSquare) {
        this(context, resId, foregroundColor);
        this.isSquare = isSquare;
    }

    /**
     * @param minWidth 最小长度
     */
    public BackgroundImageSpan(Context context, int resId, int foregroundColor, int minWidth) {
        this(context, resId, foregroundColor);
        this.minWidth = minWidth;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        fontMetricsInt = paint.getFontMetricsInt();
        if (isSquare) {
            // A square span is exactly as wide as the font size, whatever the text.
            return (int) paint.getTextSize();
        } else {
            // A throwaway Paint at the scaled size measures the text as draw will render it; only
            // the size is copied from the caller's paint.
            final Paint p = new Paint();
            p.setTextSize(paint.getTextSize() * getTextScale());
            //当 delta < 0, 用原始文字与缩放后文字的宽度差按字数平均后作为 delta.
            if (delta < 0) {
                // Example: two characters measuring 80 px at full size and 60 px scaled give a
                // delta of (80 - 60) / 2 = 10, which is stored and reused for every later measure.
                delta = (paint.measureText(text, start, end) - p.measureText(text, start, end)) / (end - start);
            }
            //当 delta > 0 的时候用来撑开文字.
            final int width = (int) (p.measureText(text, start, end) + delta);
            // Continuing the example, the width is 60 + 10 = 70, raised to minWidth when that is
            // larger; minWidth is 0 unless set.
            return Math.max(minWidth, width);
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        float textSize = paint.getTextSize();
        // Uses the same width that getSize reported to the layout, so the background fills the
        // space reserved for the span.
        float spanWidth = isSquare ? textSize : getSize(paint, text, start, end, paint.getFontMetricsInt());
        Drawable drawable = getDrawable();
        canvas.save();
        // The background is always as tall as the unscaled text size.
        drawable.setBounds(0, 0, Math.round(spanWidth), Math.round(textSize));
        // Puts the background's bottom on the baseline and then pushes it down by OVERSHOOT_RATIO
        // of the text size; at size 40 its top lands at y - 36.6 before rounding.
        canvas.translate(Math.round(x), Math.round(y - drawable.getBounds().bottom + OVERSHOOT_RATIO * textSize));
        drawable.draw(canvas);
        canvas.restore();

        canvas.save();
        paint.setColor(foregroundColor);
        // The caller's paint is set to the foreground colour and the scaled size before the text
        // is measured and drawn.
        paint.setTextSize(getTextScale() * textSize);
        // Centres the scaled text horizontally inside the span width.
        final float offsetX = (spanWidth - paint.measureText(text, start, end)) / 2;
        // Negative for scales below 1: at size 40 and scale 0.75 the text rises by 5 px.
        final float offsetY = textSize * (getTextScale() - 1) / 2;
        canvas.translate(offsetX, offsetY);
        canvas.drawText(text, start, end, x, y, paint);
        canvas.restore();
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
    }

    /**
     * 文字尺寸相对于图片尺寸的缩放比例，默认为 0.75，可根据需要修改.
     */
    protected float getTextScale() {
        return TEXT_SCALE;
    }
}
