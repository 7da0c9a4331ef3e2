/*
 * Draws an emoji bitmap inline in text, keeping the surrounding font's line height and adding
 * padding around the image. The drawable is fetched once and held through a weak reference, and it
 * is rebuilt if it has been collected.
 */
package com.bramenia.android.common.text.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bramenia.android.common.util.DimenUtils;

import java.lang.ref.WeakReference;

public class EmojiSpan extends ImageSpan {
    public static final int EMOJI_BITMAP_PADDING_DP = 2;
    private static final int EMOJI_HORIZONTAL_PADDING_DP = 2;

    private WeakReference<Drawable> mDrawableRef;

    public EmojiSpan(Context context, Bitmap emojiBitmap, int verticalAlignment) {
        super(context, emojiBitmap, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        // Puts the drawable's bottom at the line bottom, and for baseline alignment lifts it by
        // the font descent so it sits on the baseline; it is then moved right and up by half the
        // padding, e.g. 2 px each when the padding converts to 4 px.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ImageSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x + DimenUtils.dip2px(EMOJI_BITMAP_PADDING_DP) / 2,
                transY - DimenUtils.dip2px(EMOJI_BITMAP_PADDING_DP) / 2);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();
        // Copies the paint's own metrics so the span never enlarges the line; the width is the
        // drawable's right edge plus the horizontal padding.
        if (fm != null) {
            fm.ascent = paint.getFontMetricsInt().ascent;
            fm.descent = paint.getFontMetricsInt().descent;
            fm.top = paint.getFontMetricsInt().top;
            fm.bottom = paint.getFontMetricsInt().bottom;
        }
        return rect.right + DimenUtils.dip2px(EMOJI_HORIZONTAL_PADDING_DP);
    }
}
