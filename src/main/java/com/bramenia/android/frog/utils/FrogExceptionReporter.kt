package com.bramenia.android.frog.utils

/**
 * Callback that receives a [Throwable]
 */
interface FrogExceptionReporter {

    /**
     * Called with a Throwable caught inside the SDK.
     */
    fun onException(throwable: Throwable)

}
