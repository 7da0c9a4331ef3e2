/*
 * Screen size, density dpi and the pixels in one dip and one sp, read once from the app display
 * metrics when this interface is initialized; DIP1 and SP1 are at least 1.
 */
package com.zensazo.android.common.app.constant;

import com.zensazo.android.common.app.util.DeviceUtils;
import com.zensazo.android.common.app.util.UiUtils;

public interface AppUiConst {
    public static final int SCREEN_WIDTH = DeviceUtils.getDisplayMetrics().widthPixels;
    public static final int SCREEN_HEIGHT = DeviceUtils.getDisplayMetrics().heightPixels;
    public static final int DPI = DeviceUtils.getDisplayMetrics().densityDpi;
    /** Scaled pixel/Density independent pixel*/
    public static final int DIP1 = UiUtils.dip2pix(1f);
    public static final int SP1 = UiUtils.sp2pix(1f);



}
