/*
 * Two delay values, with DELAY_50 used as milliseconds by UiUtils, and a page size of 15.
 */
package com.zensazo.android.common.app.constant;

public interface MiscConst {
    public static final long DELAY_50 = 50;
    public static final long DELAY_100 = 100;
    
    public static final int PAGE_SIZE = 15;
}
