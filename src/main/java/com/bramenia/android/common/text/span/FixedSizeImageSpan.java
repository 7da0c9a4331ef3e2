/*
 * Replaces a run of text with a background image of fixed width and height, then draws the
 * original text over it, at its own size and in a given colour, centred. getSize reports only the
 * fixed width and leaves the line metrics alone.
 */
package com.bramenia.android.common.text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bramenia.android.common.util.DimenUtils;

/**
 * 替换某一段文字使其具有固定的宽和高
 */
public class FixedSizeImageSpan extends ImageSpan {
    private int foregroundColor;
    private int width;
    private int height;
    private static final float OVERSHOOT_RATIO = 0.125f;
    private static final float bgOffsetY = -1;

    /**
     * @param resId           图片资源ID
     * @param foregroundColor 前景文字颜色
     * @param width           图形宽
     * @param height          图形高
     * @param dp              图形大小是否为dp
     */
    public FixedSizeImageSpan(Context context, int resId, int foregroundColor,
                              int width, int height, boolean dp) {
        super(context, resId);
        if (dp) {
            // Conversion happens before the fields are set, so width and height are stored in
            // pixels either way.
            width = DimenUtils.dip2px(width);
            height = DimenUtils.dip2px(height);
        }
        this.foregroundColor = foregroundColor;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The length of the text has no effect on the width.
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        drawable.setBounds(0, 0, width, height);
        // Example for a height of 40: the image's bottom goes to the baseline, drops 5 px (0.125
        // of the height), then rises 1 px through bgOffsetY, so its top sits at y - 36.
        canvas.translate(Math.round(x), Math.round(y - drawable.getBounds().bottom + OVERSHOOT_RATIO * height) + bgOffsetY);
        drawable.draw(canvas);
        canvas.restore();

        canvas.save();
        paint.setColor(foregroundColor);
        final float spanWidth = paint.measureText(text, start, end);
        float offsetX = (width - spanWidth) / 2;
        // Raises the text by half the difference between the image height and the text size; a
        // height of 40 and a size of 30 give -5.
        float offsetY = -(height - paint.getTextSize()) / 2;
        canvas.translate(offsetX, offsetY);
        canvas.drawText(text, start, end, x, y, paint);
        canvas.restore();
    }
}
