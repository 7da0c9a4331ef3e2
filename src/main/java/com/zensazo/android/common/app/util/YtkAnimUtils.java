/*
 * Plays view and activity transitions from animation resources. Integer codes from AnimationConst
 * are mapped to this library's anim resources, which are loaded fresh through the YtkRuntime app
 * context and started on the view. The view is then made GONE or VISIBLE at once. The activity
 * helpers set the pending transition pair.
 */
package com.zensazo.android.common.app.util;

import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_IN_ALPHA;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_IN_BOTTOM_UP;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_IN_RIGHT_LEFT;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_IN_TOP_DOWN;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_OUT_ALPHA;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_OUT_BOTTOM_UP;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_OUT_LEFT_RIGHT;
import static com.zensazo.android.common.app.constant.AnimationConst.ANIM_VIEW_OUT_TOP_DOWN;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import com.zensazo.android.common.app.R;
import com.zensazo.android.common.app.YtkRuntime;

public class YtkAnimUtils {

    /**
     * Only the four exit codes are accepted; any other value, such as ANIM_VIEW_IN_ALPHA (3),
     * throws IllegalArgumentException.
     */
    public static void performViewOutAnimation(View view, int animId) {
        int resId;
        if (animId == ANIM_VIEW_OUT_TOP_DOWN) {
            resId = R.anim.view_out_top_down;
        }
        else if (animId == ANIM_VIEW_OUT_BOTTOM_UP) {
            resId = R.anim.view_out_bottom_up;
        }
        else if (animId == ANIM_VIEW_OUT_LEFT_RIGHT) {
            resId = R.anim.view_out_left_right;
        }
        else if (animId == ANIM_VIEW_OUT_ALPHA) {
            resId = R.anim.view_out_alpha;
        }
        else {
            throw new IllegalArgumentException();
        }
        Animation viewOutAnim = AnimationUtils.loadAnimation(YtkRuntime.getAppContext(), resId);
        performViewOutAnimation(view, viewOutAnim);
    }

    public static void performViewOutAnimation(View view, final Animation animation) {
        view.startAnimation(animation);
        // Hidden right after the animation starts, with no listener, so layout treats the view as
        // gone at once rather than after the animation ends.
        view.setVisibility(View.GONE);
    }

    public static void performViewInAnimation(final View view, int animId) {
        performViewInAnimation(view, animId, null);
    }

    /**
     * Only the four entry codes are accepted; exit codes such as ANIM_VIEW_OUT_ALPHA (4) throw
     * IllegalArgumentException.
     */
    public static void performViewInAnimation(final View view, int animId, AnimationListener animationListener) {
        int resId;
        if (animId == ANIM_VIEW_IN_TOP_DOWN) {
            resId = R.anim.view_in_top_down;
        }
        else if (animId == ANIM_VIEW_IN_BOTTOM_UP) {
            resId = R.anim.view_in_bottom_up;
        }
        else if (animId == ANIM_VIEW_IN_RIGHT_LEFT) {
            resId = R.anim.view_in_right_left;
        }
        else if (animId == ANIM_VIEW_IN_ALPHA) {
            resId = R.anim.view_in_alpha;
        }
        else {
            throw new IllegalArgumentException();
        }
        Animation viewInAnim = AnimationUtils.loadAnimation(YtkRuntime.getAppContext(), resId);
        // loadAnimation builds a new Animation on each call, so the listener is attached to this
        // animation only.
        if (animationListener != null) {
            viewInAnim.setAnimationListener(animationListener);
        }
        performViewInAnimation(view, viewInAnim);
    }

    public static void performViewInAnimation(final View view, final Animation animation) {
        view.startAnimation(animation);
        // bringToFront moves the view to the end of its parent's child order so it draws over its
        // siblings.
        view.bringToFront();
        view.setVisibility(View.VISIBLE);
    }

    public static void activityWithoutAnim(Activity activity) {
        // Zero resources turn off both the enter and the exit transition; like the other activity
        // helpers, this takes effect when called right after startActivity or finish.
        activity.overridePendingTransition(0, 0);
    }

    public static void activityWithAnimFade(Activity activity) {
        // No enter animation; the outgoing activity fades out.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    public static void activityEnterAnimBottomUp(Activity activity) {
        // The incoming activity uses this library's bottom-up resource while the outgoing one
        // fades out.
        activity.overridePendingTransition(R.anim.activity_in_bottom_up, android.R.anim.fade_out);
    }

    public static void activityExitAnimTopDown(Activity activity) {
        // The incoming activity fades in while the leaving one uses this library's top-down exit
        // resource.
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_top_down);
    }
}
