package com.bramenia.android.catalytic;

public final class R {
    private R() {}
}
