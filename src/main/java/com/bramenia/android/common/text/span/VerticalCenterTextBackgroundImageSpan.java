/*
 * Draws a background image behind unscaled text, centring the image on the text's measured glyph
 * bounds rather than on the font metrics. The width comes from the inherited getSize with a text
 * scale of 1. draw sizes the background to that width and to bgHeight (or the text size), then
 * places both the background and the text around the baseline after any baseline shift.
 * alignBorderBottom, the pixel shifts and fakeBold adjust placement and styling, and setFullHeight
 * makes chooseHeight grow the line to fit the background.
 */
package com.bramenia.android.common.text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.bramenia.android.common.text.span.align.IVerticalAlign;
import com.bramenia.android.common.util.DimenUtils;

/**
 * 这个类会尽量居中与文字.
 * 这里是以文字大小为基准变化.
 */
public class VerticalCenterTextBackgroundImageSpan extends BackgroundImageSpan implements IVerticalAlign {
    /**
     * Text shift in pixels; it is also added to the background, so it moves both together.
     */
    private int shiftY;
    /**
     * Shift in pixels applied only to the background, on top of shiftY.
     */
    private int bgShiftY;
    /**
     * Reused buffer for the glyph bounds measured in each draw.
     */
    private Rect textRect;
    /**
     * Zero or less means the background uses the paint's text size as its height.
     */
    private float bgHeight;

    // 为 true，那么字体底部会与背景图大小一致
    // 为 false，那么字体底部会与字体中心一致.
    private boolean alignBorderBottom;

    private boolean fullHeight = false;
    private boolean textFakeBold;

    public VerticalCenterTextBackgroundImageSpan(Context context, int resId, int foregroundColor,
                                                 int delta, boolean dp, float bgHeight) {
        this(context, resId, foregroundColor, delta, dp, bgHeight, false, 0);
    }

    /**
     * @param context           内容
     * @param resId             图片资源ID
     * @param foregroundColor   前景文字颜色
     * @param delta             文字与图片的差距，可以为负数
     * @param dp                delta的单位是否为dp
     * @param bgHeight          背景的高
     * @param alignBorderBottom 文字底部与背景一致
     * @param bgShiftY          背景偏移
     */
    public VerticalCenterTextBackgroundImageSpan(Context context, int resId, int foregroundColor,
                                                 int delta, boolean dp, float bgHeight, boolean alignBorderBottom, float bgShiftY) {
        this(context, resId, foregroundColor, delta, dp, bgHeight, alignBorderBottom, bgShiftY, 0, false);
    }

    /**
     * @param context           内容
     * @param resId             图片资源ID
     * @param foregroundColor   前景文字颜色
     * @param delta             文字与图片的差距，可以为负数
     * @param dp                delta的单位是否为dp
     * @param bgHeight          背景的高
     * @param alignBorderBottom 文字底部与背景的底部一致
     * @param bgShiftY          背景偏移 dp
     * @param textShiftY        文字偏移 dp
     * @param textFakeBold      文字不具备粗体样式时，是否使用fakeBold
     */
    public VerticalCenterTextBackgroundImageSpan(Context context, int resId, int foregroundColor,
                                                 int delta, boolean dp, float bgHeight, boolean alignBorderBottom, float bgShiftY, float textShiftY, boolean textFakeBold) {
        // With a text scale of 1, a negative delta is recomputed by the parent as zero, so the
        // span is then exactly the width of the text.
        super(context, resId, foregroundColor, delta, dp);
        this.bgHeight = bgHeight;
        // Both shifts arrive in dp and are stored as pixels.
        this.bgShiftY = DimenUtils.dip2px(bgShiftY);
        this.shiftY = DimenUtils.dip2px(textShiftY);
        this.alignBorderBottom = alignBorderBottom;
        textRect = new Rect();
        this.textFakeBold = textFakeBold;
    }

    /**
     * 扩展行高以容纳背景的高度
     */
    public VerticalCenterTextBackgroundImageSpan setFullHeight(boolean fullHeight) {
        this.fullHeight = fullHeight;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        float _bgHeight = bgHeight > 0 ? bgHeight : paint.getTextSize();
        float spanWidth = getSize(paint, text, start, end, paint.getFontMetricsInt());
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, Math.round(spanWidth), Math.round(_bgHeight));
        paint.getTextBounds(text.toString(), start, end, textRect);

        // Reads any baseline shift set on the paint, for example by BaselineAdjustSpan, and
        // applies it by hand to both the text and the background.
        int baselineShift = paint instanceof TextPaint ? ((TextPaint) paint).baselineShift : 0;
        float _y = y + baselineShift;
        if (alignBorderBottom) {
            // Moves the baseline up so the background's bottom edge lands on the shifted baseline,
            // with the text centred inside it. Example: baseline 100, glyph bounds -30 to 6 and a
            // background of 48 give 100 - (6 + 6) = 88; the result is truncated to an int.
            _y = (int)(_y - ((_bgHeight - textRect.height()) / 2 + textRect.bottom));
        }

        // Centres the background on the middle of the glyph box. Without alignBorderBottom the
        // example gives 100 - 12 - 24 = 64, so the background spans 64 to 112 around the glyph
        // centre at 88. With it, 88 - 12 - 24 = 52, so the background ends at 100.
        float translationY = _y + (textRect.bottom + textRect.top) / 2.f - drawable.getBounds().bottom / 2.f + (bgShiftY + shiftY);
        canvas.save();
        canvas.translate(x, translationY);
        drawable.draw(canvas);
        canvas.restore();

        paint.setColor(foregroundColor);
        paint.setFakeBoldText(textFakeBold);
        paint.setTextSize(paint.getTextSize());
        // Centres the text horizontally within the span width.
        final float offsetX = (spanWidth - paint.measureText(text, start, end)) / 2;
        canvas.save();
        // Only shiftY moves the text; bgShiftY affects just the background.
        canvas.translate(offsetX, shiftY);
        canvas.drawText(text, start, end, x, _y, paint);
        canvas.restore();
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        if (fullHeight) {
            // Example: an ascent of -30 and a descent of 8 give 38; a background of 50 adds 12, so
            // 6 goes above and 6 below on all four metrics. When bgHeight is 0 or smaller than the
            // content, nothing changes.
            final int contentH = fm.descent - fm.ascent;
            float bgH = Math.max(bgHeight, contentH) - contentH;
            if (bgH > 0) {
                fm.bottom += bgH / 2;
                fm.top -= bgH / 2;
                fm.descent += bgH / 2;
                fm.ascent -= bgH / 2;
            }
        } else {
            // Without fullHeight the parent's empty chooseHeight runs, leaving the metrics as they
            // are.
            super.chooseHeight(text, start, end, spanstartv, v, fm);
        }
    }

    @Override
    protected float getTextScale() {
        // Text is drawn at full size, unlike the parent's 0.75 scale.
        return 1;
    }
}
