/*
 * Chooses the base host for common log upload URLs. getHost picks one host at random from a list
 * cached in shared preferences, with a separate preferences file for online and test, and falls
 * back to the built-in defaults when nothing usable is cached. It keeps that host in currentHost
 * for the rest of the process. The first pick also starts a background refresh, which asks the
 * chosen host and then the others for a new list and saves it. A refreshed list only affects later
 * processes, because the host is already fixed.
 */
package com.bramenia.android.common.log

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bramenia.android.common.log.utils.RequestCommonParams
import com.bramenia.android.common.log.utils.withCommonParams
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A [CoroutineScope] dictating the common log host to connect.
 */
internal object CommonLogHost : CoroutineScope by CoroutineScope(Job()) {

    /**
     * Key of the JSON array of host URLs inside either preferences file.
     */
    private const val KEY_COMMON_HOSTS = "commonLogHosts"
    private const val PREF_KEY_ONLINE = "com.bramenia.android.common.log.onlineCommonLogHosts"
    private const val PREF_KEY_TEST = "com.bramenia.android.common.log.testCommonLogHosts"

    internal val DEFAULT_COMMON_LOG_HOSTS_TEST = listOf(
        "https://clog.test-host.example",
        "https://clog2.test-host.example",
    )
    internal val DEFAULT_COMMON_LOG_HOSTS_ONLINE = listOf(
        "https://clog.online-host.example",
        "https://clog2.online-host.example",
        "https://clog3.online-host.example",
        "https://clog4.online-host.example",
        "https://clog5.online-host.example",
        "https://clog6.online-host.example",
    )

    /**
     * Null until the first getHost call; after that it is returned as is, so a different isOnline
     * value on later calls is ignored.
     */
    private var currentHost: String? = null

    private val gson: Gson by lazy { Gson() }

    internal fun getServiceUrl(
        context: Context,
        isOnline: Boolean,
        params: RequestCommonParams,
    ): String {
        // Only the v2 URL has the common request parameters appended.
        return getHost(context, isOnline, params).plus("/tutor-clog/android/log/v2/stream")
            .withCommonParams(params)
    }

    /**
     * Only used in common log v1
     */
    @Deprecated("Only used in common log v1")
    internal fun getLegacyServiceUrl(
        context: Context,
        isOnline: Boolean,
        params: RequestCommonParams,
    ): String {
        return getHost(context, isOnline, params).plus("/tutor-clog/android/log")
    }

    /**
     * Synchronized so that concurrent first callers share one pick and start only one refresh.
     */
    @Synchronized
    private fun getHost(
        context: Context,
        isOnline: Boolean,
        params: RequestCommonParams,
    ): String {
        return currentHost ?: run {
            val sp = context.getSharedPreferences(
                if (isOnline) PREF_KEY_ONLINE else PREF_KEY_TEST,
                Context.MODE_PRIVATE
            )
            // A malformed stored string makes parsed return null, so the defaults are used.
            val hosts = sp.getString(KEY_COMMON_HOSTS, null)?.parsed<List<String>>()
                ?: if (isOnline) DEFAULT_COMMON_LOG_HOSTS_ONLINE else DEFAULT_COMMON_LOG_HOSTS_TEST
            // The hosts being picked from are never empty, because only non-empty fetched lists or
            // the defaults are ever stored.
            hosts.pickOne().also {
                currentHost = it
                updateHosts(it, hosts, params, isOnline) {
                    sp.edit().putString(KEY_COMMON_HOSTS, it.toJsonStr<List<String>>()).apply()
                }
            }
        }
    }

    private inline fun <reified T> String.parsed(): T? {
        return try {
            gson.fromJson(this, object : TypeToken<T>() {}.type)
        } catch (e: JsonParseException) {
            null
        }
    }

    private inline fun <reified T> T.toJsonStr(): String {
        return gson.toJson(this, object : TypeToken<T>() {}.type)
    }

    /**
     * Index is uniform in 0 until size, for example 0..5 for the six online defaults; an empty
     * list would make nextInt(0) throw.
     */
    private fun List<String>.pickOne(): String {
        return get(Random.nextInt(size))
    }

    private fun updateHosts(
        currentHost: String,
        fallbackHosts: List<String>,
        params: RequestCommonParams,
        isOnline: Boolean,
        block: (List<String>) -> Unit,
    ): Job {
        return launch(Dispatchers.IO) {
            when {
                // The current host is asked first; on a non-empty answer the list is stored and
                // the others are skipped. Otherwise the remaining hosts are tried in order, the
                // first success is stored, and if all fail the defaults are written back.
                fetchHosts(currentHost, params)?.also { block(it) } != null -> Unit
                else -> fallbackHosts.filter { it != currentHost }.firstNotNullOfOrNull { host ->
                    fetchHosts(host, params)?.also { block(it) }
                } ?: block(if (isOnline) DEFAULT_COMMON_LOG_HOSTS_ONLINE else DEFAULT_COMMON_LOG_HOSTS_TEST)
            }
        }
    }

    /**
     * Returns null on a non-200 status, an IOException, an unparsable body, or a missing or empty
     * urls field.
     */
    internal suspend fun fetchHosts(host: String, params: RequestCommonParams): List<String>? {
        return withContext(Dispatchers.IO) {
            try {
                createHostsConnection(host, params).let { conn ->
                    conn.connect()
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        // Expects a body shaped like {"urls": [...]}.
                        conn.inputStream.bufferedReader().readText().parsed<Hosts>()?.urls
                            ?.takeIf { it.any() }
                    } else {
                        null
                    }
                }
            } catch (ex: IOException) {
                null
            }
        }
    }

    /**
     * The null default lets a response without urls parse instead of failing.
     */
    private data class Hosts(
        val urls: List<String>? = null,
    )

    internal suspend fun createHostsConnection(
        currentHost: String,
        params: RequestCommonParams,
    ): HttpURLConnection {
        /**
         * openConnection does not connect; fetchHosts calls connect itself.
         */
        return withContext(Dispatchers.IO) {
            (URL("$currentHost/tutor-clog/android/urls".withCommonParams(params))
                .openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                useCaches = false
            }
        }
    }

}
