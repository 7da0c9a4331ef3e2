/*
 * Turns network call records and network diagnosis results into flat string maps and logs them
 * through APMRequestCatalytic.Logger. Both public entry points pass their map to the private
 * report. That method adds sdkType and lets GlobalContext inject custom params before making a
 * single log call. Call records leave out optional fields that are null. Diagnosis results store
 * their nested ping, tracert and request data as JSON text produced by GsonHelper.
 */
package com.bramenia.android.apm.reporter

import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.ResponseHeaderRecordConfig
import com.bramenia.android.apm.catalytic.APMRequestCatalytic
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.network.CallInfo
import com.bramenia.android.common.helper.GsonHelper

object NetworkReporter {
    fun reportCallInfo(callInfo: CallInfo) {
        report("/event/performance/network/request", getQoeProps(callInfo))
    }

    /**
     * Builds the per-call map of timing, byte-count and connection fields. Values converted with a
     * plain toString, such as statusCode and the three fetch times, always produce a key. Values
     * converted with ?.toString() or passed as nullable strings produce no key at all when null,
     * rather than an empty value.
     */
    private fun getQoeProps(callInfo: CallInfo): MutableMap<String, String> {
        val paramMap = mutableMapOf<String, String>()
        paramMap.putIfNonNull("requestUrl", callInfo.requestUrl)
        paramMap.putIfNonNull("method", callInfo.method)
        paramMap.putIfNonNull("statusCode", callInfo.stateCode.toString())
        paramMap.putIfNonNull("fetchCreated", callInfo.fetchCreate.toString())
        paramMap.putIfNonNull("fetchStart", callInfo.fetchStart.toString())
        paramMap.putIfNonNull("fetchEnd", callInfo.fetchEnd.toString())
        paramMap.putIfNonNull("protocol", callInfo.protocol)
        paramMap.putIfNonNull("remoteIP", callInfo.remoteIP)
        paramMap.putIfNonNull("remotePort", callInfo.remotePort?.toString())
        paramMap.putIfNonNull("dnsStart", callInfo.dnsStart?.toString())
        paramMap.putIfNonNull("dnsEnd", callInfo.dnsEnd?.toString())
        paramMap.putIfNonNull("connectStart", callInfo.connectStart?.toString())
        paramMap.putIfNonNull("tlsStart", callInfo.tlsStart?.toString())
        paramMap.putIfNonNull("tlsEnd", callInfo.tlsEnd?.toString())
        paramMap.putIfNonNull("connectEnd", callInfo.connectEnd?.toString())
        paramMap.putIfNonNull("requestStart", callInfo.requestStart?.toString())
        paramMap.putIfNonNull("requestEnd", callInfo.requestEnd?.toString())
        paramMap.putIfNonNull("responseStart", callInfo.responseStart?.toString())
        paramMap.putIfNonNull("responseEnd", callInfo.responseEnd?.toString())
        paramMap.putIfNonNull("requestHeaderBytes", callInfo.requestHeaderBytes?.toString())
        paramMap.putIfNonNull(
            "requestBodyTransferBytes",
            callInfo.requestBodyTransferBytes?.toString()
        )
        paramMap.putIfNonNull("requestBodyBytes", callInfo.requestBodyBytes?.toString())
        paramMap.putIfNonNull("responseHeaderBytes", callInfo.responseHeaderBytes?.toString())
        paramMap.putIfNonNull(
            "responseBodyTransferBytes",
            callInfo.responseBodyTransferBytes?.toString()
        )
        paramMap.putIfNonNull("responseBodyBytes", callInfo.responseBodyBytes?.toString())
        paramMap.putIfNonNull("tlsProtocol", callInfo.tlsProtocol)
        paramMap.putIfNonNull("tlsSuite", callInfo.tlsSuite)
        paramMap.putIfNonNull("operator", callInfo.operator)
        paramMap.putIfNonNull("networkType", callInfo.networkType.toQoeValue())
        paramMap.putIfNonNull("fetchType", callInfo.fetchType)
        paramMap.putIfNonNull("exception", callInfo.exception)
        paramMap.putIfNonNull("cTraceId", callInfo.cTraceId)
        // Response headers are added only when the config is ALL, or when it is ONLY_FAILED and
        // the call was not successful. For example, ONLY_FAILED with a successful call adds no
        // responseHeaders key. Any other config value always leaves them out.
        if (GlobalContext.getNetResponseHeadersConfig() == ResponseHeaderRecordConfig.ALL || (GlobalContext.getNetResponseHeadersConfig() == ResponseHeaderRecordConfig.ONLY_FAILED && !callInfo.isSuccessful)) {
            paramMap.putIfNonNull("responseHeaders", callInfo.responseHeaders?.toString())
        }
        return paramMap
    }

    /**
     * Lets nullable values be offered to a map whose values are non-null. A null value is skipped,
     * and an existing key would be replaced, though each key in getQoeProps is used once.
     */
    private fun MutableMap<String, String>.putIfNonNull(key: String, value: String?) {
        if (value != null) {
            put(key, value)
        }
    }

    /**
     * Unlike the call report, every value is put unconditionally, so each field here must already
     * be a non-null String. The ping, tracert and requests fields are stored as JSON text.
     */
    fun reportDiagnosisResult(diagnosisResult: NetDiagnosisResult) {
        report("/event/performance/network/diagnose", mutableMapOf<String, String>().apply {
            put("host", diagnosisResult.host)
            put("ping", GsonHelper.toJson(diagnosisResult.ping))
            put("tracert", GsonHelper.toJson(diagnosisResult.tracert))
            put("localGateway", diagnosisResult.localGateway)
            put("localDNS", diagnosisResult.localDns)
            put("networkType", diagnosisResult.networkType)
            put("requests", GsonHelper.toJson(diagnosisResult.requests))
        })
    }

    /**
     * Mutates the caller's map in place. It adds sdkType "1", hands the map to GlobalContext for
     * custom params, then logs it under the given path.
     */
    private fun report(url: String, params: MutableMap<String, String>) {
        params["sdkType"] = "1"
        GlobalContext.injectCustomParamsTo(params)
        APMRequestCatalytic.Logger.singleLog(url, params)
    }
}
