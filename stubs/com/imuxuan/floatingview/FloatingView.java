// Stand-in for EnFloatingView's com.imuxuan.floatingview.FloatingView (not served by a registry):
// one floating view, added to the content of the activity it is attached to. Only the members the
// app calls.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private FloatingMagnetView view;
    private ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView customView(FloatingMagnetView view) {
        this.view = view;
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (view == null || container == null || view.getParent() == container) {
            return this;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, layoutParams);
        return this;
    }

    public FloatingView detach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (view != null && container != null && view.getParent() == container) {
            container.removeView(view);
        }
        return this;
    }

    public FloatingView remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }
}
