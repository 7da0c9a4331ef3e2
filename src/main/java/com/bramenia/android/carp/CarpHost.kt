/*
 * Picks a random host for the stats stream URL and keeps a per-environment host list fresh in the
 * background. getServiceUrl reads a JSON host list from SharedPreferences, using separate
 * preference files for online and test. It keeps that list only if at least one entry also appears
 * in the constructor list, picks one host and returns the URL at once. It also launches
 * updateHosts in the class's own coroutine scope, which asks the picked host and then the other
 * hosts for a new list. The first list found, or else the constructor list, is written back to
 * preferences, so it affects only later calls.
 */
package com.bramenia.android.carp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bramenia.android.carp.utils.OkHttpClientFactory
import com.bramenia.android.carp.utils.RequestCommonParams
import com.bramenia.android.carp.utils.withCommonParams
import java.io.IOException
import kotlin.io.use
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Request

/**
 * Manage and provide hosts of carp request.
 *
 * 1. Maintain a host list, and request url will be composed of one host and common params.
 * 2. Refresh the stored host list in background every time a service url is requested.
 *
 * @param testHosts hosts for 测试环境. [DEFAULT_CARP_HOSTS_TEST] is default.
 * @param onlineHosts hosts for 线上环境. [DEFAULT_CARP_HOSTS_ONLINE] is default.
 */
class CarpHost(
    private val testHosts: List<String> = DEFAULT_CARP_HOSTS_TEST,
    private val onlineHosts: List<String> = DEFAULT_CARP_HOSTS_ONLINE
) : CoroutineScope by CoroutineScope(Job()) {
    internal fun getServiceUrl(context: Context, isOnline: Boolean, params: RequestCommonParams): String {
        val sp: SharedPreferences = context.getSharedPreferences(
            if (isOnline) {
                PREF_KEY_ONLINE
            } else {
                PREF_KEY_TEST
            }, Context.MODE_PRIVATE
        )
        var hosts = if (isOnline) {
            onlineHosts
        } else {
            testHosts
        }
        // A missing key, or JSON that fails to parse (parsed returns null), falls back to the
        // constructor list.
        val spHosts: List<String> = sp.getString(KEY_CARP_HOSTS, null)
            ?.let { parsed<List<String>>(it) } ?: hosts
        // Stored hosts are ignored when none of them belongs to the static host list
        val noneKnown = spHosts.none { it in hosts }

        // With a static list of [A, B], a stored [C, A] shares A and is used whole, C included. A
        // stored [C, D] is discarded.
        if (!noneKnown) {
            hosts = spHosts
        }
        // The list must be non-empty, because Random.nextInt(0) throws.
        val host = pickOne(hosts)
        // The returned Job is not awaited, so the URL is returned before any fetch finishes.
        // apply() writes the result to disk asynchronously.
        updateHosts(host, hosts, params, isOnline) { toUpdate ->
            sp.edit()
                .putString(KEY_CARP_HOSTS, toJsonStr(toUpdate))
                .apply()
        }
        return "$host/tutor-carp/android/stat/stream".withCommonParams(params)
    }

    /**
     * Pick one from list randomly
     */
    private fun pickOne(list: List<String>): String {
        // nextInt(size) yields an index in [0, size), so each host is equally likely.
        return list[Random.nextInt(list.size)]
    }

    /**
     * Update hosts, fallback to static host list when could not fetch dynamic host list.
     */
    private fun updateHosts(
        currentHost: String,
        fallbackHosts: List<String>, // tried in turn if fetching from the current host fails
        params: RequestCommonParams,
        isOnline: Boolean,
        block: (List<String>) -> Unit
    ) = launch(Dispatchers.IO) {
        // fetchHosts returns null for an HTTP error, an IOException, an unparseable body or an
        // empty list.
        val hosts = fetchHosts(currentHost, params)
        if (hosts != null) {
            block(hosts)
        } else {
            // firstNotNullOfOrNull queries the hosts one after another and stops at the first
            // list. With [A, B, C] and current host B, it tries A and then C.
            val hostsFromFallback = fallbackHosts.filter { it != currentHost }
                .firstNotNullOfOrNull { fetchHosts(it, params) }
            if (hostsFromFallback != null) {
                block(hostsFromFallback)
            } else {
                // When every host fails, the constructor list overwrites whatever was stored.
                block(
                    if (isOnline) {
                        onlineHosts
                    } else {
                        testHosts
                    }
                )
            }
        }
    }

    private suspend fun fetchHosts(
        host: String,
        params: RequestCommonParams
    ): List<String>? = withContext(Dispatchers.IO) {
        // Only IOException is caught here; JsonParseException is already absorbed inside parsed.
        return@withContext try {
            val url = "$host/tutor-carp/android/urls".withCommonParams(params)
            val request = Request.Builder()
                .get()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
            val call: Call = OkHttpClientFactory.client.newCall(request)
            // execute blocks the thread, which is why this runs on Dispatchers.IO. use closes the
            // response on every path.
            call.execute()
                .use { response ->
                    if (!response.isSuccessful) {
                        // Returning from inside use still closes the response, because use is
                        // inline and closes in a finally block.
                        return@withContext null
                    }
                    response.body?.string()
                        ?.let { parsed<Hosts>(it) }
                        ?.urls
                        ?.takeIf { it.isNotEmpty() }
                }
        } catch (ex: IOException) {
            null
        }
    }

    private val gson: Gson by lazy {
        Gson()
    }

    private inline fun <reified T> toJsonStr(value: T): String {
        // The anonymous subclass keeps the full generic type, such as List<String>, which erasure
        // would drop.
        val type = object : TypeToken<T>() {}.type
        return gson.toJson(value, type)
    }

    private inline fun <reified T> parsed(json: String): T? {
        return try {
            val type = object : TypeToken<T>() {}.type
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        /**
         * The separate preference files keep test and online host lists from ever mixing.
         */
        private const val PREF_KEY_TEST = "com.bramenia.android.carp.testCarpHosts"
        private const val PREF_KEY_ONLINE = "com.bramenia.android.carp.onlineCarpHosts"
        private const val KEY_CARP_HOSTS = "carpHosts"

        private val DEFAULT_CARP_HOSTS_TEST: List<String> =
            listOf("https://stat1.testing.example", "https://stat2.testing.example")
        private val DEFAULT_CARP_HOSTS_ONLINE: List<String> = listOf(
                "https://stat1.online.example",
                "https://stat2.online.example",
                "https://stat3.online.example",
                "https://stat4.online.example",
                "https://stat5.online.example",
                "https://stat6.online.example"
            )
    }

    /**
     * This is the JSON shape expected from the urls endpoint. A body without a urls field leaves
     * urls null, which fetchHosts treats as failure.
     */
    private data class Hosts(val urls: List<String>? = null)
}
