/*
 * Integer codes that YtkAnimUtils maps to animation resources: each odd code is an entering
 * motion, and the even code after it is the matching exit.
 */
package com.zensazo.android.common.app.constant;

public interface AnimationConst {

    public static final int ANIM_VIEW_IN_BOTTOM_UP = 1;
    public static final int ANIM_VIEW_OUT_TOP_DOWN = 2;

    public static final int ANIM_VIEW_IN_ALPHA = 3;
    public static final int ANIM_VIEW_OUT_ALPHA = 4;

    public static final int ANIM_VIEW_IN_TOP_DOWN = 5;
    public static final int ANIM_VIEW_OUT_BOTTOM_UP = 6;

    public static final int ANIM_VIEW_IN_RIGHT_LEFT = 7;
    public static final int ANIM_VIEW_OUT_LEFT_RIGHT = 8;



}
