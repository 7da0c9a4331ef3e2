package com.bramenia.android.common.util;

import com.bramenia.android.common.configuration.Config;

public class AssertUtils {

    /**
     * Fails only in test packages; release builds go on.
     */
    public static void assertOnlyOnTest(boolean condition, String message) {
        // The condition is tested first, so Config is consulted only when it fails.
        if (!condition && Config.isTest()) {
            throw new AssertionError(message);
        }
    }
}
