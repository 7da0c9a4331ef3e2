package com.bramenia.android.box.proto.base;

/**
 * Empty R class.
 */
public final class R {


    private R() {
        // make constructor private to prevent instancing
    }


}
