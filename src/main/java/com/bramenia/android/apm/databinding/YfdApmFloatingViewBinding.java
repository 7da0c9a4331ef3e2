/*
 * Binds the views of the yfd_apm_floating_view layout to typed final fields: a FloatingMagnetView
 * root holding a cell and text view each for CPU, FPS and memory. inflate inflates the layout,
 * adds it to the parent if asked, then hands the root to bind. bind looks up every child by ID and
 * calls the private constructor, so bind is the only way to obtain an instance, and it fails at
 * once if any view is absent.
 */
package com.bramenia.android.apm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.bramenia.android.apm.R;

/**
 * A view binding for layout {@link R.layout#yfd_apm_floating_view}.
 */
public final class YfdApmFloatingViewBinding implements ViewBinding {

    @NonNull
    private final FloatingMagnetView rootView;

    @NonNull
    public final LinearLayout cpuCell;

    @NonNull
    public final TextView cpuTextView;

    @NonNull
    public final LinearLayout fpsCell;

    @NonNull
    public final TextView fpsTextView;

    @NonNull
    public final LinearLayout memCell;

    @NonNull
    public final TextView memTextView;

    private YfdApmFloatingViewBinding(
            @NonNull FloatingMagnetView rootView,
            @NonNull LinearLayout cpuCell,
            @NonNull TextView cpuTextView,
            @NonNull LinearLayout fpsCell,
            @NonNull TextView fpsTextView,
            @NonNull LinearLayout memCell,
            @NonNull TextView memTextView) {
        this.rootView = rootView;
        this.cpuCell = cpuCell;
        this.cpuTextView = cpuTextView;
        this.fpsCell = fpsCell;
        this.fpsTextView = fpsTextView;
        this.memCell = memCell;
        this.memTextView = memTextView;
    }

    @NonNull
    @Override
    public FloatingMagnetView getRoot() {
        return rootView;
    }

    @NonNull
    public static YfdApmFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YfdApmFloatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand below. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.yfd_apm_floating_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YfdApmFloatingViewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block and set before each lookup, so it still holds the
        // failing ID after a break.
        int id;
        missingId:
        {
            id = R.id.cpuCell;
            // Searches the descendants of rootView. The cast throws ClassCastException if the view
            // found has another type.
            LinearLayout cpuCell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cpuCell == null) {
                // Jumps past the remaining lookups and the return to the error path after the
                // block.
                break missingId;
            }


            id = R.id.cpuTextView;
            TextView cpuTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cpuTextView == null) {
                break missingId;
            }


            id = R.id.fpsCell;
            LinearLayout fpsCell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fpsCell == null) {
                break missingId;
            }


            id = R.id.fpsTextView;
            TextView fpsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fpsTextView == null) {
                break missingId;
            }


            id = R.id.memCell;
            LinearLayout memCell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (memCell == null) {
                break missingId;
            }


            id = R.id.memTextView;
            TextView memTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (memTextView == null) {
                break missingId;
            }


            // Casting the root throws ClassCastException if bind was given a view that isn't a
            // FloatingMagnetView.
            return new YfdApmFloatingViewBinding(
                    (FloatingMagnetView) rootView,
                    cpuCell,
                    cpuTextView,
                    fpsCell,
                    fpsTextView,
                    memCell,
                    memTextView);
        }
        // Turns the numeric ID into its full resource name, so the message names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
