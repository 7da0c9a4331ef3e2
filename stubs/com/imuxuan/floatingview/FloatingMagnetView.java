// Stand-in for EnFloatingView's com.imuxuan.floatingview.FloatingMagnetView (not served by a
// registry): the FrameLayout that floats over an activity's content. Dragging and edge snapping
// are left out.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {

    public FloatingMagnetView(Context context) {
        super(context);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
