/*
 * Two string constants whose values name the app entering the foreground and the background.
 */
package com.zensazo.android.common.app.constant;

public interface AppBroadcastConst {
    public static final String APP_ENTER_FOREGROUND = "app.enter.foreground";
    public static final String APP_ENTER_BACKGROUND = "app.enter.background";
}
