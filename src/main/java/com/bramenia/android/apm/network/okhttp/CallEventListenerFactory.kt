/*
 * Gives each OkHttp call its own listener, so timing state stays per call while all listeners
 * share one completion callback.
 */
package com.bramenia.android.apm.network.okhttp

import com.bramenia.android.apm.network.CallInfo

import okhttp3.Call
import okhttp3.EventListener

internal class CallEventListenerFactory(
    private val onCallFinish: (CallInfo) -> Unit
) : EventListener.Factory {

    override fun create(call: Call): EventListener {
        return CallEventListener(onCallFinish, call)
    }

}
