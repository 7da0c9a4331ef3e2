/*
 * Provides static helpers for screen dimensions, dp/px conversion, system bar sizes, device-class
 * checks and the GPU texture limit. Most methods read the application context's resources or
 * display metrics afresh on every call. The physical-size queries go through the window manager's
 * default display and return 0 when that service is unavailable. The device-class check combines
 * the screen diagonal in inches with either the configuration's screen-layout size or a
 * configuration marker. The one piece of mutable shared state is the cached texture limit, which
 * is filled lazily by the first successful EGL query.
 */
package com.bramenia.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 尺寸相关工具类
 */
public class DimenUtils {

    /**
     * Added before truncating to int so that px2dip rounds to the nearest dp instead of always
     * rounding down.
     */
    private static final float DIMENSION_CONVERSION_VALUE = 0.5f;
    /**
     * This fallback and the next one are raw pixel values, used only when the platform dimension
     * resource cannot be found.
     */
    private static final int DEFAULT_STATUS_BAR_HEIGHT = 72;
    private static final int DEFAULT_NAVIGATION_BAR_HEIGHT = 72;
    private static final String NAVIGATION_BAR_BACKGROUND = "navigationBarBackground";

    /**
     * Diagonal in inches, because the screen-size methods divide pixels by dots per inch.
     */
    private static final double PAD_SCREEN_THRESHOLD = 7.0;

    private static Context getContext() {
        return ApplicationHelper.getInstance();
    }

    private static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    @Deprecated
    public static int dip2px(float dpValue) {
        // This truncates rather than rounds. For example, 10.7dp at density 2.0 gives 21.4, which
        // becomes 21.
        return (int) (dpValue * getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Computes the diagonal in inches from the app-visible pixel area. For example, 1080x1920 at
     * 480 dpi on both axes gives 2.25 and 4.0 inches, so about 4.59 inches.
     */
    public static double getScreenSize() {
        float dpiX = getDisplayMetrics().xdpi;
        float dpiY = getDisplayMetrics().ydpi;
        return Math.sqrt(Math.pow(getScreenWidth() / dpiX, 2) + Math.pow(getScreenHeight() / dpiY, 2));
    }

    /**
     * Same diagonal formula as getScreenSize, but it uses the display mode's physical resolution,
     * so areas hidden from the app's metrics are still counted.
     */
    public static double getPrecisePhysicalScreenScreenSize() {
        WindowManager windowManager = (WindowManager) getContext().
                getSystemService( Context.WINDOW_SERVICE );
        if (windowManager == null) {
            return 0;
        }
        int[] screenWH = new int[2];

        Display display = windowManager.getDefaultDisplay();
        Display.Mode mode = display.getMode();
        screenWH[0] = mode.getPhysicalWidth();
        screenWH[1] = mode.getPhysicalHeight();

        float dpiX = getDisplayMetrics().xdpi;
        float dpiY = getDisplayMetrics().ydpi;
        return Math.sqrt(Math.pow(screenWH[0] / dpiX, 2) + Math.pow(screenWH[1] / dpiY, 2));
    }

    /**
     * getRealMetrics fills a fresh metrics object with the full display size, including system
     * decoration areas, unlike getScreenWidth.
     */
    public static int getPhysicalScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().
                getSystemService( Context.WINDOW_SERVICE );
        if (windowManager == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics( metrics );
        return metrics.widthPixels;
    }

    public static int getPhysicalScreenHeight() {
        WindowManager windowManager = (WindowManager) getContext().
                getSystemService( Context.WINDOW_SERVICE );
        if (windowManager == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics( metrics );
        return metrics.heightPixels;
    }

    /**
     * Looks up the platform's own dimen by name. Resource IDs are positive, so a lookup result of
     * 0 means not found and triggers the 72px fallback.
     */
    public static int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return DEFAULT_STATUS_BAR_HEIGHT;
    }

    /**
     * Returns the bottom edge of the window's content frame, found from the root of any view in
     * that window, and throws if the frame is missing. The view must be attached for the bottom to
     * be meaningful.
     */
    public static int getContentBottom(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content == null) {
            throw new IllegalArgumentException("cannot find android.R.id.content");
        }
        return content.getBottom();
    }

    /**
     * A content area that stops short of the real screen height implies a bar below it. For
     * example, a bottom of 2214 on a 2340px display returns true.
     */
    public static boolean hasSystemNavigationBar(View view) {
        return getContentBottom(view) < getPhysicalScreenHeight();
    }

    /**
     * When the view's context is directly an Activity, this uses the decor-view scan. Otherwise,
     * such as with a wrapped context, it falls back to the height comparison.
     */
    public static boolean hasSystemNavigationBarSafely(View view) {
        Activity activity = getActivity(view);
        if (activity != null) {
            return isNavigationBarExist(activity);
        }
        return hasSystemNavigationBar(view);
    }

    private static Activity getActivity(View view) {
        if (view.getContext() instanceof Activity) {
            return (Activity) view.getContext();
        }
        return null;
    }

    /**
     * Scans only the decor view's direct children for one whose resource entry name is the
     * navigation bar background.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        int childrenCount = vp.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            // Children without an ID are skipped before the name lookup, which needs a real
            // resource ID.
            if (vp.getChildAt(i).getId() != View.NO_ID &&
                NAVIGATION_BAR_BACKGROUND.equals(activity.getResources().
                        getResourceEntryName(vp.getChildAt(i).getId()))) {
                return true;
            }
        }
        return false;
    }

    public static int getSystemNavigationBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return DEFAULT_NAVIGATION_BAR_HEIGHT;
    }

    /**
     * Divides by the supplied context's density and rounds half up. For example, 100px at density
     * 3.0 gives 33.33 + 0.5, so 33, while 101px gives 34.
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / getDisplayMetrics(context).density + DIMENSION_CONVERSION_VALUE);
    }

    public static int px2dip(float pxValue) {
        return px2dip(getContext(), pxValue);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Masks out the size bits of screenLayout, so both the large and extra-large buckets count as
     * tablets.
     */
    public static boolean isTabletDevice() {
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isHWMagicWindow() {
        Resources resources = getContext().getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }
        // Detection works only by substring search on the configuration's text form for the
        // hw-magic-windows marker.
        String configurationString = configuration.toString();
        return configurationString.contains("hw-magic-windows");
    }

    public static boolean isPadDevice() {
        //物理尺寸足够大，且为平板或处于华为平行视界时判断为pad
        return getPrecisePhysicalScreenScreenSize() >= PAD_SCREEN_THRESHOLD &&
                (isHWMagicWindow() || isTabletDevice());
    }

    /**
     * Caps the value at 512px. For example, a 1080px-wide screen gives 512 and a 480px screen
     * gives 480.
     */
    public static int getImageMaxSize() {
        return Math.min(getScreenWidth(), 512);
    }

    /**
     * A value of 0 means not yet known. A real result of 0 is never cached, so a later call
     * queries EGL again.
     */
    private static int maxTextureSize = 0;

    /**
     * 获取GPU支持的最大贴图大小
     */
    public static int getMaxTextureSize() {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }
        // Any failure returns 2048 without caching it, so the next call retries the EGL query.
        try {
            return maxTextureSize = innerGetMaxTextureSize();
        } catch (Exception e) {
            return 2048;
        }
    }

    /**
     * Initializes the default EGL display and takes the largest EGL_MAX_PBUFFER_WIDTH across all
     * configs. That value is reported as the texture limit.
     */
    private static int innerGetMaxTextureSize() {
        int[] maxSize = {0};
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] displayVersion = new int[2];
        egl.eglInitialize(display, displayVersion);
        int[] numConfigs = new int[1];
        // The first call passes a null array only to learn the config count. The second call fills
        // an array of that size.
        egl.eglGetConfigs(display, null, 0, numConfigs);

        EGLConfig[] configs = new EGLConfig[numConfigs[0]];
        egl.eglGetConfigs(display, configs, numConfigs[0], numConfigs);

        int[] value = new int[1];
        for (int i = 0; i < numConfigs[0]; i++) {
            egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
            if (maxSize[0] < value[0]) {
                maxSize[0] = value[0];
            }
        }
        // Terminates the display this method initialized, once the attributes have been read.
        egl.eglTerminate(display);
        return maxSize[0];
    }
}
