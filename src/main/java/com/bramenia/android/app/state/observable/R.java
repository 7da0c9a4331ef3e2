package com.bramenia.android.app.state.observable;

/**
 * Empty R class.
 */
public final class R {


    private R() {
        // make constructor private to prevent instancing
    }


}
