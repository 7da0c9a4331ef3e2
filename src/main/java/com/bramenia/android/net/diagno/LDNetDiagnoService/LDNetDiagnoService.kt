package com.bramenia.android.net.diagno.LDNetDiagnoService

import android.content.Context
import android.net.ConnectivityManager
import com.bramenia.android.net.diagno.model.LDNetDiagnoResult
import java.io.IOException

/**
 * Diagnoses the network path to each host on its own thread: the local gateway and DNS servers,
 * [maxPing] pings, and a trace of the hops (pings with a growing TTL), through the system's ping.
 * The app and device fields describe the caller; this diagnosis does not send them anywhere.
 */
class LDNetDiagnoService(
    private val context: Context,
    private val maxPing: Int,
    appCode: String,
    appName: String,
    appVersion: String,
    uid: String,
    deviceId: String,
    private val hosts: MutableList<String>,
    carrier: String?,
    iso: String?,
    mcc: String?,
    mnc: String?,
    private val listener: LDNetDiagnoListener
) {

    fun execute() {
        // Each call starts a new thread; hosts run one after another, and each result is reported
        // as soon as its host is done.
        Thread({ hosts.forEach { listener.OnNetDiagnoFinished(diagnose(it)) } }, "LDNetDiagnoService").start()
    }

    private fun diagnose(host: String): LDNetDiagnoResult {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no active network, gateway and DNS stay null.
        val link = connectivity?.activeNetwork?.let { connectivity.getLinkProperties(it) }
        return LDNetDiagnoResult(
            host = host,
            localGateway = link?.routes?.firstOrNull { it.isDefaultRoute }?.gateway?.hostAddress,
            localDNS = link?.dnsServers?.joinToString(",") { it.hostAddress ?: "" },
            pingResult = ping(host, maxPing, null) ?: emptyList(),
            tracertResult = tracert(host)
        )
    }

    /**
     * One hop a line ("ttl address", "*" where none answered), until the host itself answers.
     */
    private fun tracert(host: String): List<String> {
        val hops = mutableListOf<String>()
        for (ttl in 1..MAX_HOPS) {
            // One probe per TTL, at most 30; a ping that cannot run ends the trace.
            val lines = ping(host, 1, ttl) ?: break
            val reached = lines.firstNotNullOfOrNull { REPLY.find(it) }
            val hop = reached ?: lines.firstNotNullOfOrNull { EXCEEDED.find(it) }
            // "3 *" when nothing answered at TTL 3.
            hops += "$ttl ${hop?.groupValues?.get(1) ?: "*"}"
            listener.OnNetDiagnoUpdated(hops.last())
            if (reached != null) break
        }
        return hops
    }

    /**
     * The output lines of the system's ping, or null when it cannot be run.
     */
    private fun ping(host: String, count: Int, ttl: Int?): List<String>? {
        // -W 1 waits one second for each reply.
        val command = mutableListOf("ping", "-c", count.toString(), "-W", "1")
        ttl?.let { command += listOf("-t", it.toString()) }
        command += host
        return try {
            // stderr is merged so error text lands in lines; all output is read before waitFor so
            // a full pipe cannot stall the process.
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            val lines = process.inputStream.bufferedReader().readLines().filter { it.isNotBlank() }
            process.waitFor()
            // Trace probes are not streamed here; tracert reports its own hop line instead.
            if (ttl == null) lines.forEach { listener.OnNetDiagnoUpdated(it) }
            lines
        } catch (e: IOException) {
            null
        }
    }

    private companion object {
        const val MAX_HOPS = 30
        /**
         * Captures the address up to the first whitespace or colon.
         */
        val REPLY = Regex("bytes from ([^\\s:]+)")
        val EXCEEDED = Regex("^From ([^\\s:]+)")
    }
}
