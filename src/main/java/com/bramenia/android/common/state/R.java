package com.bramenia.android.common.state;

public final class R {
    private R() {
        // noop, defensive
    }

}
