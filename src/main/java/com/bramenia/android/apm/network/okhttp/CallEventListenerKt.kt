/*
 * Resets groups of CallInfo fields to null so that a listener can discard an earlier attempt. One
 * group covers the DNS, connect, TLS and route fields, and the other covers request and response
 * timings and byte counts.
 */
@file:JvmName("CallEventListenerKt")

package com.bramenia.android.apm.network.okhttp

import android.annotation.SuppressLint

import com.bramenia.android.apm.network.CallInfo

@SuppressLint("VisibleForTests")
internal fun CallInfo.clearConnectingField() {
    dnsStart = null
    dnsEnd = null
    connectStart = null
    tlsStart = null
    tlsEnd = null
    connectEnd = null
    remoteIP = null
    remotePort = null
    protocol = null
    tlsProtocol = null
    tlsSuite = null
}

@SuppressLint("VisibleForTests")
internal fun CallInfo.clearAfterConnectionField() {
    requestStart = null
    requestEnd = null
    responseStart = null
    responseEnd = null
    requestHeaderBytes = null
    requestBodyTransferBytes = null
    requestBodyBytes = null
    responseHeaderBytes = null
    responseBodyTransferBytes = null
    responseBodyBytes = null
}
