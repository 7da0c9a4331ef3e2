package com.bramenia.android.common.util;

import android.app.Application;

/**
 * The running Application and the product ids the app was started with; set once in
 * Application.onCreate.
 */
public class ApplicationHelper {

    /**
     * Null, with both ids 0, until init runs; every reader depends on init having been called
     * first.
     */
    private static Application instance;
    private static int productId;
    private static int hostProductId;

    /**
     * A second call replaces all three values.
     */
    public static void init(Application application, int productId, int hostProductId) {
        ApplicationHelper.instance = application;
        ApplicationHelper.productId = productId;
        ApplicationHelper.hostProductId = hostProductId;
    }

    public static Application getInstance() {
        return instance;
    }

    public static int getProductId() {
        return productId;
    }

    public static int getHostProductId() {
        return hostProductId;
    }
}
