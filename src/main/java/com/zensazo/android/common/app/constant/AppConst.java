/*
 * One package-qualified string constant whose value names exiting the application.
 */
package com.zensazo.android.common.app.constant;

public interface AppConst {
    public static final String EXIT_APPLICATION = "com.zensazo.android.common.app.exit.application";
}
