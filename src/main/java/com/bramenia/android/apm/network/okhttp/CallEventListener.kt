package com.bramenia.android.apm.network.okhttp

import android.os.SystemClock

import com.bramenia.android.apm.network.CallInfo
import com.bramenia.android.apm.network.InternalNetworkUtils
import com.bramenia.android.apm.network.NetworkType
import com.bramenia.android.common.helper.NetworkHelper

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * One instance per call. It fills a single CallInfo and hands it to onCallFinish on callEnd or on
 * a failure that was not cancelled.
 */
internal class CallEventListener(
    private val onCallFinish: (CallInfo) -> Unit,
    call: Call
): EventListener() {

    private val callInfo = CallInfo(
        requestUrl = call.request().url.toString(),
        method = call.request().method
    )

    /**
     * Monotonic time since boot. The values are meaningful only as differences between each other.
     */
    private val nowRelativeTime get() = SystemClock.elapsedRealtime()

    override fun callStart(call: Call) {
        callInfo.networkType = NetworkType.findByDesc(NetworkHelper.getNetworkDesc())
        callInfo.operator = InternalNetworkUtils.simOperator
        callInfo.fetchCreate = nowRelativeTime

        // Uses the "timestamp" query parameter first, then the header, and finally an empty
        // string.
        callInfo.cTraceId = queryTimestamp(call)
    }

    private fun queryTimestamp(call: Call): String {
        return call.request().url.queryParameter("timestamp")?.takeIf { it.isNotBlank() }
            ?: call.request().header("YFD-APM-Timestamp")?.takeIf { it.isNotBlank() }
            ?: ""
    }

    // Invoked just prior to a DNS host lookup.
    override fun dnsStart(call: Call, domainName: String) {
        onFetchStart()
        // A DNS lookup after a connection was acquired means a new attempt. Old connection and
        // request data are cleared so the fields describe only the latest attempt.
        if (callInfo.isConnectionAcquired) {
            callInfo.clearConnectingField();
            callInfo.clearAfterConnectionField();
        }

        // Keeps the first lookup time within an attempt when several lookups run.
        if (callInfo.dnsStart == null) {
            callInfo.dnsStart = nowRelativeTime
        }
    }

    // Invoked immediately after a DNS host lookup.
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        callInfo.dnsEnd = nowRelativeTime
    }

    // Invoked just prior to initiating a socket connection to an inetSocketAddress
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        callInfo.connectStart = nowRelativeTime
    }

    // Invoked just prior to a TLS handshake
    override fun secureConnectStart(call: Call) {
        callInfo.tlsStart = nowRelativeTime
    }

    // Invoked immediately after a TLS handshake
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        callInfo.tlsEnd = nowRelativeTime
    }

    // Invoked immediately after an attempt to connect to a inetSocketAddress
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        callInfo.connectEnd = nowRelativeTime
    }

    // Invoked after a connection has been acquired for the call
    override fun connectionAcquired(call: Call, connection: Connection) {
        // Also marks fetch start here, because a pooled connection is acquired without any DNS or
        // connect events.
        onFetchStart()
        callInfo.isConnectionAcquired = true
        callInfo.remoteIP = connection.route().socketAddress?.address?.hostAddress
        callInfo.remotePort = connection.route().socketAddress.port.toLong()
        callInfo.protocol = connection.protocol().toString()
        callInfo.tlsProtocol = connection.handshake()?.tlsVersion?.javaName
        callInfo.tlsSuite = connection.handshake()?.cipherSuite?.javaName
    }

    // Invoked just prior to sending request headers
    override fun requestHeadersStart(call: Call) {
        // A second request on the same call, such as a follow-up, resets request and response
        // fields to the newest exchange.
        if (callInfo.requestStart != null) {
            callInfo.clearAfterConnectionField();
        }
        callInfo.requestStart = nowRelativeTime
    }

    // Invoked immediately after sending request headers.
    override fun requestHeadersEnd(call: Call, request: Request) {
        // Both headers end and body end set requestEnd. The later event wins, so requestEnd marks
        // the end of the body when there is one.
        onRequestEnd()
        callInfo.requestHeaderBytes = request.headers.byteCount()
    }

    // Invoked immediately after a request body is completely transmitted.
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        onRequestEnd()
        callInfo.requestBodyBytes = byteCount
    }

    // Invoked just prior to reading response headers
    override fun responseHeadersStart(call: Call) {
        callInfo.responseStart = nowRelativeTime
    }

    // Invoked immediately after reading response headers
    override fun responseHeadersEnd(call: Call, response: Response) {
        onResponseEnd()
        callInfo.responseHeaders = response.headers
        callInfo.responseHeaderBytes = response.headers.byteCount()
        callInfo.stateCode = response.code
    }

    // Invoked immediately after a response body is completely read.
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        onResponseEnd()
        callInfo.responseBodyBytes = byteCount
    }

    // Invoked when a call fails permanently.
    // it also means the entire call is failed finally
    override fun callFailed(call: Call, e: IOException) {
        // Cancelled calls are never reported.
        if (call.isCanceled()) {
            return
        }
        callInfo.exception = e::class.java.simpleName
        onCallFinished()
    }

    // Invoked when a call has been fully processed
    override fun callEnd(call: Call) {
        onCallFinished()
    }

    // Invoked when a connection is released
    override fun connectionReleased(call: Call, connection: Connection) {
        // Overwritten on each release, so the last release gives the end time.
        callInfo.fetchEnd = nowRelativeTime
    }


    /*** the code below is all logical implementation ***/

    private fun onFetchStart() {
        // 0L marks "unset", so only the first DNS or connection event sets fetchStart.
        if (callInfo.fetchStart == 0L) {
            callInfo.fetchStart = nowRelativeTime
        }
    }

    private fun onRequestEnd() {
        callInfo.requestEnd = nowRelativeTime
    }

    private fun onResponseEnd() {
        callInfo.responseEnd = nowRelativeTime
    }

    private fun onCallFinished() {
        onCallFinish.invoke(callInfo)
    }

}
