/*
 * Static view and unit helpers. The dip and sp conversions use per-unit pixel factors computed
 * once at class load, text sizes are always applied in px, and the visibility helpers ignore null
 * views. The status bar height is cached in a static field: it is filled from the platform dimen,
 * or a 25dip fallback, on the first request and overwritten later by updateStatusBarHeight.
 * ListView scroll state is saved as a two-element array of position and offset for restoreScrollY.
 */
package com.zensazo.android.common.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensazo.android.common.app.YtkRuntime;
import com.zensazo.android.common.app.constant.MiscConst;
import com.zensazo.android.common.util.CollectionUtils;

public abstract class UiUtils {

    /**
     * Pixels per dip and per sp, fixed at class load, so dip2pix and sp2pix do not see later
     * changes to font scale or density.
     */
    private static float DIP1F = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f,
                                                           DeviceUtils.getDisplayMetrics());
    private static float SP1F = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.0f,
                                                           DeviceUtils.getDisplayMetrics());
    /**
     * -1 means not yet computed; getStatusBarHeight fills it lazily.
     */
    private static int statusBarHeight = -1;

    protected static Resources getResources() {
        return YtkRuntime.getAppResources();
    }

    public static int dimen2pix(int dimenId) {
        // getDimensionPixelSize rounds to whole pixels.
        return getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * @param dip 长度，单位dip
     * @return 通过dip转成的像素值。至少1像素。
     */
    public static int dip2pix(float dip) {
        // apply a minimum of 1px (for all dpi < 160)
        int px = (int) (DIP1F * dip);
        // Truncates, then floors at 1: density 3.0 with dip 2.5 gives 7, and a zero or negative
        // dip also gives 1.
        return px > 1 ? px : 1;
    }

    public static int pix2dip(int pixel) {
        // Truncates with no minimum, e.g. 3 px at density 2.0 gives 1, and 1 px gives 0.
        return (int) (pixel / DeviceUtils.getDisplayMetrics().density);
    }

    /**
     * @param sp 长度，单位sp
     * @return 通过sp转成的像素值。至少1像素。
     */
    public static int sp2pix(float sp) {
        // apply a minimum of 1px (for all dpi < 160)
        int px = (int) (SP1F * sp);
        // Same truncation and floor of 1 as dip2pix, but using the sp factor, which also includes
        // font scale.
        return px > 1 ? px : 1;
    }

    /**
     * 修改文本框显示的文字大小
     * @param textview
     * @param dimenId 文字大小资源ID，注意，该资源对应的单位是px
     */
    public static void setTextSizeById(TextView textview, int dimenId) {
        // getDimension returns unrounded pixels, so fractional sizes are kept.
        setTextSize(textview, textview.getResources().getDimension(dimenId));
    }

    /**
     * 修改文本框显示的文字大小
     * @param textview
     * @param sp 文字大小，单位是sp
     */
    public static void setTextSizeBySp(TextView textview, int sp) {
        // Goes through sp2pix, so the size is truncated to whole pixels and is at least 1.
        setTextSize(textview, sp2pix(sp));
    }

    /**
     * 修改文本框显示的文字大小
     * @param textview
     * @param dip 文字大小，单位是dip
     */
    public static void setTextSizeByDip(TextView textview, int dip) {
        setTextSize(textview, dip2pix(dip));
    }

    /**
     * 修改文本框显示的文字大小
     * @param textview
     * @param px 像素值
     */
    public static void setTextSize(TextView textview, float px) {
        // COMPLEX_UNIT_PX stops TextView from scaling the value again.
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public static int drawableWidth(int resourceId) {
        // Loads the drawable from resources on every call.
        return getResources().getDrawable(resourceId).getIntrinsicWidth();
    }

    public static int drawableHeight(int resourceId) {
        return getResources().getDrawable(resourceId).getIntrinsicHeight();
    }

    /**
     * Visible if view is not null
     * @param view
     */
    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Gone如果view不是空
     * @param view
     */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Invisible if view is not null
     * @param view
     */
    public static void invisibleView(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 模仿为单击效果
     * @param view
     */
    public static void clickView(final View view) {
        view.setPressed(true);
        // The release and the click run on a later message-loop pass, which gives the pressed
        // state a chance to draw first.
        view.post(new Runnable() {

            @Override
            public void run() {
                view.setPressed(false);
                view.performClick();
            }
        });
    }

    /**
     * 获得当前的控制是否经在屏幕的竖屏状态
     * @param context
     * @return
     */
    public static boolean isScreenPortrait(Context context) {
        // A null context counts as portrait, while isScreenLandscape gives false for null; an
        // undefined orientation is neither.
        return context == null
                || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     *  获得当前的控制是否经在屏幕的横屏状态
     * @param context
     * @return
     */
    public static boolean isScreenLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取元素中点坐标的X坐标
     * @param view element
     */
    public static int getLocationCenterX(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // Window coordinates plus half the measured size; before the view is measured, this is
        // just its left edge.
        return (view.getMeasuredWidth() / 2) + loc[0];
    }

    /**
     * 获取元素中点坐标的Y坐标
     * @param view element
     */
    public static int getLocationCenterY(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return (view.getMeasuredHeight() / 2) + loc[1];
    }

    /**
     * 使用scrollY记录滚动条在哪个位置，该值包括listView中第一个可见的元素的position和第一个可见元素未显示的部分高度
     */
    public static int[] getScrollY(ListView listView) {
        int scrollIndex = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        // top is negative when the first child is partly scrolled off, e.g. {12, -40}; with no
        // children the offset is 0.
        int top = (v == null) ? 0 : v.getTop();
        return new int[] { scrollIndex, top};
    }

    /**
     * 恢复滚动条到原来的位置
     * @see #getScrollY
     */
    public static boolean restoreScrollY(ListView listView, int[] scrollYs) {
        // Only a non-empty two-element array is applied; any other length returns false.
        if (CollectionUtils.isEmpty(scrollYs) || scrollYs.length != 2)
            return false;
        listView.setSelectionFromTop(scrollYs[0], scrollYs[1]);
        return true;
    }


    public static int getStatusBarHeight() {
        if (statusBarHeight == -1) {
            try {
                // Looks up the platform status_bar_height dimen by name; 0 means it was not found.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
            }
            catch (Exception e) {
            }
            if (statusBarHeight == -1) {
                // Used when the lookup fails or throws.
                statusBarHeight = dip2pix(25);
            }
        }
        return statusBarHeight;
    }

    /**
     * After 50 ms, reads the top of the window's visible frame into the shared cache, replacing
     * any earlier value even when that top is 0.
     */
    public static void updateStatusBarHeight(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Rect visibleFrame = new Rect();
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                statusBarHeight = visibleFrame.top;
            }
        }, MiscConst.DELAY_50);
    }
}
