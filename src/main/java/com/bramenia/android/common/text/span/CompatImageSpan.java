/*
 * Draws an image span like ImageSpan, but keeps its drawable in a weak-reference cache of its own
 * and aligns it either to the baseline or to the line bottom. The size still comes from the
 * inherited getSize. draw fetches the drawable through getCachedDrawable, which calls getDrawable
 * only when nothing is cached or the cached drawable has been garbage-collected.
 */
package com.bramenia.android.common.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CompatImageSpan extends ImageSpan {
    public CompatImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CompatImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CompatImageSpan(Bitmap b) {
        super(b);
    }

    public CompatImageSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CompatImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CompatImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public CompatImageSpan(Drawable b) {
        super(b);
    }

    public CompatImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CompatImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public CompatImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public CompatImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CompatImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    // 对 getDrawable() 结果的弱引用缓存
    private WeakReference<Drawable> mDrawableRef;
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // Default alignment puts the image's bottom on the line bottom; for example, a bottom of
        // 100 and an image height of 40 give a shift of 60. Every alignment other than
        // ALIGN_BASELINE takes this path.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Baseline alignment puts the image's bottom on the baseline y instead.
            transY = y - b.getBounds().bottom;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
    
    private Drawable getCachedDrawable() {
        // Copied to a local so that the null check and get() work on one reference.
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
