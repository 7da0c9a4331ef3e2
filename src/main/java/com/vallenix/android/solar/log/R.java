package com.vallenix.android.solar.log;

public final class R {

    private R() {
    }
}
