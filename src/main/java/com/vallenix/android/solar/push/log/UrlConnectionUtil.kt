/*
 * Sends form-encoded POST requests without blocking the caller. post starts a coroutine on the IO
 * dispatcher, opens the connection and writes the body built by encodeParameters as UTF-8. Any
 * IOException is logged rather than passed back.
 */
package com.vallenix.android.solar.push.log

import android.util.Log
import java.io.DataOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UrlConnectionUtil {

    private const val TAG = "UrlConnectionUtil"
    private const val DEFAULT_PARAMS_ENCODING = "UTF-8"

    /**
     * Returns at once, and the outcome of the request never reaches the caller. The connection is
     * always disconnected in the finally block, whether or not the request succeeded.
     */
    fun post(urlPath: String, postData: Map<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            var httpURLConnection: HttpURLConnection? = null
            try {
                val url = URL(urlPath)
                httpURLConnection = url.openConnection() as HttpURLConnection
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.doOutput = true
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                httpURLConnection.setRequestProperty("Charset", DEFAULT_PARAMS_ENCODING)
                httpURLConnection.connect()

                val data = encodeParameters(postData)
                val dos = DataOutputStream(
                    httpURLConnection.outputStream
                )
                dos.write(data.toByteArray(Charset.forName(DEFAULT_PARAMS_ENCODING)))
                dos.flush()
                dos.close()
                // Reading the response code makes the connection finish the exchange. The value
                // itself is discarded.
                httpURLConnection.responseCode
            } catch (e: IOException) {
                Log.e(TAG, "post error", e)
            } finally {
                httpURLConnection?.disconnect()
            }
        }
    }

    /**
     * Joins URL-encoded key=value pairs with '&' in map iteration order. For example, {a=1, b=x y}
     * gives a=1&b=x+y, and an empty map gives an empty string.
     */
    internal fun encodeParameters(queryParameters: Map<String, String>): String {
        val encodedParams = StringBuilder()
        try {
            for ((key, value) in queryParameters) {
                encodedParams.append(URLEncoder.encode(key, DEFAULT_PARAMS_ENCODING))
                encodedParams.append('=')
                encodedParams.append(URLEncoder.encode(value, DEFAULT_PARAMS_ENCODING))
                encodedParams.append('&')
            }

            // Drops the trailing '&' left by the loop, which only happens when at least one pair
            // was written.
            if (encodedParams.isNotEmpty()) {
                encodedParams.deleteCharAt(encodedParams.length - 1)
            }
            return encodedParams.toString()
        } catch (uee: UnsupportedEncodingException) {
            Log.e(TAG, "encodeParameters error", uee)
            return ""
        }
    }

}
