/*
 * Collects failed HTTP calls per host and starts one network diagnosis for a host once it is
 * whitelisted or has reached the failure threshold. Each failure passed to diagnosis is recorded
 * in hostFailedRequests, and runningDiagnosisHosts stops a second run for a host while one is in
 * flight. When the service finishes, the listener builds a result from the ping, traceroute,
 * gateway and DNS data plus the recorded requests. It sends that result to the reporter and the
 * realtime monitor, then clears the host from both collections so counting starts again.
 */
package com.bramenia.android.apm.network

import android.net.Uri

import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.model.NetDiagnosisRequest
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.NetworkReporter
import com.bramenia.android.common.helper.NetworkHelper
import com.bramenia.android.common.helper.PackageHelper
import com.bramenia.android.common.state.utils.GlobalIdUtils
import com.bramenia.android.net.diagno.LDNetDiagnoService.LDNetDiagnoListener
import com.bramenia.android.net.diagno.LDNetDiagnoService.LDNetDiagnoService
import com.bramenia.android.net.diagno.model.LDNetDiagnoResult

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object NetDiagnosisManager {

    /**
     * The size of a host's list is the failure count checked against the threshold; the list is
     * removed only when a diagnosis for that host finishes.
     */
    private val hostFailedRequests = ConcurrentHashMap<String, MutableList<FailedRequest>>()
    /**
     * A failure for a host in this set is still recorded but starts no new run.
     */
    private val runningDiagnosisHosts: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    private fun getFailedTimes(host: String): Int {
        return hostFailedRequests[host]?.size ?: 0
    }

    /**
     * Locks the object so that two callers cannot both pass the running check and launch duplicate
     * runs for one host.
     */
    @Synchronized
    fun diagnosis(callInfo: CallInfo) {
        // URLs with no parseable host are dropped before anything is recorded.
        val host = Uri.parse(callInfo.requestUrl)?.host ?: return
        val failedRequest = FailedRequest(host, callInfo.requestUrl,
                callInfo.cTraceId ?: "", callInfo.exception ?: "")
        // URLs containing this marker are neither recorded nor diagnosed.
        if (callInfo.requestUrl.contains("tutor-carp")) return

        recordRequest(failedRequest)

        if (runningDiagnosisHosts.contains(host)) return

        // The current failure is already counted here. With a threshold of 3, a host that is not
        // whitelisted starts a run on its third failure, and a whitelisted host starts one on its
        // first.
        if (GlobalContext.isDiagnosisWhitelist(host) || getFailedTimes(host) >= GlobalContext.diagnosisThreshold) {
            runningDiagnosisHosts.add(host)
            diagnosisService(failedRequest).execute()
        }
    }

    private fun recordRequest(failedRequest: FailedRequest) {
        val host = failedRequest.host
        // A fresh synchronized list replaces a missing or empty entry.
        if (hostFailedRequests[host].isNullOrEmpty()) {
            hostFailedRequests[host] = Collections.synchronizedList(mutableListOf())
        }
        hostFailedRequests[host]?.add(failedRequest)
    }

    private fun onDiagnosisFinished(host: String) {
        // This runs after report, so failures recorded during the run are reported first and then
        // discarded.
        hostFailedRequests.remove(host)
        runningDiagnosisHosts.remove(host)
    }

    /**
     * The diagnosis targets only the failing host, and the listener passed last receives the
     * outcome.
     */
    private fun diagnosisService(failedRequest: FailedRequest): LDNetDiagnoService {
        return LDNetDiagnoService(
            GlobalContext.application,
            GlobalContext.maxPingCount,
            GlobalContext.productId.toString(),
            PackageHelper.getPackageName(GlobalContext.application),
            PackageHelper.getHostVersionName(),
            "",
            GlobalIdUtils.getGlobalId(GlobalContext.application).toString(),
            mutableListOf<String>().apply { add(failedRequest.host) },
            null,
            null,
            null,
            null,
            APMLDNetDiagnoListener()
        )
    }

    internal class APMLDNetDiagnoListener : LDNetDiagnoListener {
        override fun OnNetDiagnoFinished(diagnoResult: LDNetDiagnoResult) {
            // A result with no host is not reported and does not clear any state.
            val host = diagnoResult.host ?: return
            // Reporting must come before onDiagnosisFinished, which removes the failure list that
            // report reads.
            report(diagnoResult)
            onDiagnosisFinished(host)
        }

        override fun OnNetDiagnoUpdated(log: String) {}

        private fun report(result: LDNetDiagnoResult) {
            val host = result.host ?: return
            val requests = mutableListOf<NetDiagnosisRequest>().apply {
                // Each recorded failure becomes one request entry, taken from a copy of the host's
                // list.
                hostFailedRequests[host]?.toMutableList()?.forEach { failedRequest ->
                    add(NetDiagnosisRequest(failedRequest.url, failedRequest.cTraceId, failedRequest.exception))
                }
            }
            // Missing diagnosis fields are sent as empty lists or empty strings.
            val pingList = result.pingResult ?: listOf()
            val tracertList = result.tracertResult ?: listOf()
            val localGateway = result.localGateway ?: ""
            val localDNS = result.localDNS ?: ""
            // The network type is read when the report is made, not when the failures happened.
            val networkType = NetworkType.findByDesc(NetworkHelper.getNetworkDesc()).toQoeValue()

            val diagnosisResult = NetDiagnosisResult(
                host,
                pingList,
                tracertList,
                localGateway,
                localDNS,
                networkType,
                requests
            )

            NetworkReporter.reportDiagnosisResult(diagnosisResult)
            RealtimeMonitorManager.onHttpDiagnosis(diagnosisResult)
        }
    }

    /**
     * Holds one failed call; a missing trace id or exception is stored as an empty string.
     */
    data class FailedRequest(
        val host: String,
        val url: String,
        val cTraceId: String,
        val exception: String
    )

}
