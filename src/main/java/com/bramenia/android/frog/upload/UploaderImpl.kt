/*
 * Sends a telemetry packet to an upload service as one gzip-compressed HTTP POST and maps the
 * reply to an Uploader.Result. upload checks the packet's bytes, takes a slot from a shared
 * semaphore, builds the request through createRequest and compressData, and waits on OkHttp's
 * asynchronous call inside a cancellable coroutine. The HTTP status code alone picks the result,
 * through handleResponseCode. The client, the semaphore and both target URLs are shared by every
 * upload made through one instance, and the URLs and client are built lazily on first use.
 */
package com.bramenia.android.frog.upload

import android.net.Uri

import com.bramenia.android.common.hollywood.addActorInterceptor
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.FrogHost
import com.bramenia.android.frog.clock.FrogClock
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.utils.FrogDebugLogger

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class UploaderImpl(
    serviceUrl: String,
    private val compatibleMode: Boolean,
    /**
     * App id sent in the X-App-Id header of every upload request.
     */
    private val appId: String,
    /**
     * Token sent as the Bearer authorization of every upload request.
     */
    private val appToken: String,
    private val clock: FrogClock,
    private val isOnline: Boolean,
    private val config: FrogConfig
) : Uploader {

    /**
     * Built on the first upload; both timeouts come from config as milliseconds, so a config value
     * of 5000 gives a five-second limit.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.uploadConnectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.uploadReadTimeout.toLong(), TimeUnit.MILLISECONDS)
            .addActorInterceptor()
            .build()
    }
    /**
     * Caps concurrent uploads at config.uploadParallelCount; with a count of 2, a third
     * overlapping upload fails at once instead of waiting.
     */
    private val semaphore = Semaphore(config.uploadParallelCount)

    /**
     * In compatible mode the service URL gains a query flag, e.g. a base URL becomes
     * base?compatible=true, keeping any existing query parameters.
     */
    private val requestUrl: URL by lazy {
        val builder = Uri.parse(serviceUrl).buildUpon()
        if (compatibleMode) {
            builder.appendQueryParameter(PARAM_KEY_COMPATIBLE, "true")
        }
        URL(builder.build().toString())
    }
    private val fastTestRequestUrl: URL by lazy {
        val builder = Uri.parse(FrogHost.fastTestServiceUrl()).buildUpon()
        if (compatibleMode) {
            builder.appendQueryParameter(PARAM_KEY_COMPATIBLE, "true")
        }
        URL(builder.build().toString())
    }

    /**
     * A packet with null data fails before any permit is taken, so no release is owed on that
     * path.
     */
    override suspend fun upload(data: FrogPacket): Uploader.Result {
        return withContext(Dispatchers.IO) {
            val bytes: ByteArray = data.data
                ?: return@withContext Uploader.Result.FAIL

            // tryAcquire does not block; every permit taken here is released in the finally block
            // below.
            if (!semaphore.tryAcquire()) {
                FrogDebugLogger.warning("Upload failed! Reach to parallel request limit.") { packet(data) }
                return@withContext Uploader.Result.FAIL
            }

            try {
                val request: Request = createRequest(bytes)
                // Bridges the OkHttp callback into the coroutine; if the coroutine is cancelled,
                // the pending HTTP call is cancelled too.
                suspendCancellableCoroutine<Uploader.Result> { continuation ->
                    val httpCall = client.newCall(request)
                    continuation.invokeOnCancellation { httpCall.cancel() }
                    httpCall.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The IOException is rethrown from suspendCancellableCoroutine and
                            // turned into FAIL by the catch below.
                            continuation.resumeWithException(e)
                        }

                        // The response is not read here; only its status code decides the
                        // result, and the response is closed once the code is taken.
                        override fun onResponse(call: Call, response: Response) {
                            FrogDebugLogger.info("Upload result: ${response.code}") { packet(data) }
                            val result = handleResponseCode(response.code)
                            response.close()
                            continuation.resume(result)
                        }
                    })
                }
            } catch (e: IOException) {
                FrogDebugLogger.error("Upload request failed!") {
                    exception(e)
                    packet(data)
                }
                Uploader.Result.FAIL
            } finally {
                // Runs on success, on IOException and on cancellation alike, so a permit cannot
                // stay held after the upload ends.
                semaphore.release()
            }
        }
    }

    /**
     * Runs on the IO dispatcher; the stream must be closed by use before the bytes are read, since
     * closing writes the gzip trailer.
     */
    private suspend fun compressData(data: ByteArray): ByteArray {
        return withContext(Dispatchers.IO) {
            val dest = ByteArrayOutputStream()
            GZIPOutputStream(dest).use { gz ->
                gz.write(data)
                gz.flush()
            }

            // Read only after use has closed the gzip stream, so the output is a complete gzip
            // body.
            dest.toByteArray()
        }
    }

    /**
     * Picks the target URL, compresses the payload and sets the headers. For example, with
     * isOnline false and instant uploading enabled, the request goes to fastTestRequestUrl.
     */
    private suspend fun createRequest(data: ByteArray): Request {
        // The fast test service is only used outside the online environment when instant uploading is enabled.
        val url = (if (isOnline || !Frog.instantUploadingEnabled) requestUrl else fastTestRequestUrl)
        val compressedData = compressData(data)
        return Request.Builder()
            .url(url)
            .addHeader("Content-Encoding", "gzip")
            .addHeader("User-Agent", "Frog")
            .addHeader("X-App-Id", appId)
            .addHeader("Authorization", "Bearer $appToken")
            .addHeader("X-App-Send-Time", clock.currentTimeInMillis().toString())
            .post(
                compressedData.toRequestBody(
                    ("application/x-google-protobuf" +
                            // outside the online environment the content type also names the proto descriptor
                            if (isOnline) "" else
                                CONTENT_TYPE_DEBUG_EXTRA).toMediaTypeOrNull()
                )
            )
            .build()
    }

    /**
     * Only 200 counts as SUCCESS. Both 400 and 401 give ERROR, which is kept apart from FAIL.
     * Every other code, even another 2xx such as 204, gives FAIL.
     */
    private fun handleResponseCode(code: Int): Uploader.Result = when (code) {
        200 -> Uploader.Result.SUCCESS
        400 -> Uploader.Result.ERROR
        401 -> Uploader.Result.ERROR
        else -> Uploader.Result.FAIL
    }

    companion object {

        /**
         * Query parameter name appended to both target URLs when compatibleMode is true.
         */
        private const val PARAM_KEY_COMPATIBLE = "compatible"

        private const val PROTO_MESSAGE_TYPE = "com.yuanli.frog.v3.protobuf.BatchFrog"
        private const val PROTO_DESC_URL =
            "https://storage.example/frog/frog_v3.desc"
        /**
         * Refers to the constants above; a const val may only use constants declared before it.
         */
        private const val CONTENT_TYPE_DEBUG_EXTRA =
            ";desc=\"$PROTO_DESC_URL\"" +
                    ";messageType=\"$PROTO_MESSAGE_TYPE\"" +
                    ";delimited=false"
    }
}
