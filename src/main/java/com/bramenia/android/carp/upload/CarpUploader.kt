/*
 * Uploads a byte payload by gzip-compressing it and POSTing it through the shared OkHttp client.
 * The request body throttles its writes to maxSizePerSecond compressed bytes per second. A
 * semaphore limits concurrent uploads; a caller that finds no free permit gets FAIL at once
 * instead of waiting. OkHttp's callback is bridged into the coroutine, a network IOException
 * becomes FAIL, and the status code is mapped by handleResponseCode.
 */
package com.bramenia.android.carp.upload

import com.bramenia.android.carp.config
import com.bramenia.android.carp.dispatcher.Uploader
import com.bramenia.android.carp.utils.OkHttpClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CarpUploader(
    private val serviceUrl: String,
    private val maxSizePerSecond: Long = config.uploadMaxSizePerSecond,
    maxParallelRequestNum: Int = config.uploadMaxParallelRequestNum
) : Uploader {
    private val semaphore = Semaphore(maxParallelRequestNum)

    override suspend fun upload(data: ByteArray) = withContext(Dispatchers.IO) {
        // tryAcquire never blocks, so a call beyond maxParallelRequestNum returns FAIL; release
        // runs in finally only after a permit was acquired.
        if (!semaphore.tryAcquire()) return@withContext Uploader.Result.FAIL
        try {
            uploadOnLimitRate(data)
        } finally {
            semaphore.release()
        }
    }

    private suspend fun uploadOnLimitRate(data: ByteArray): Uploader.Result {
        return try {
            val compressedData = compressData(data)
            // The 1000 ms interval makes limit a per-second byte budget, counted on the compressed
            // data.
            val requestBody = ThrottleRequestBody(
                data = compressedData,
                limit = maxSizePerSecond,
                interval = 1000L
            )
            val req = Request.Builder()
                .url(serviceUrl)
                .header("Content-Encoding", "gzip")
                .header("User-Agent", "Carp/2.1.1")
                .post(requestBody)
                .build()
            suspendCancellableCoroutine<Uploader.Result> { cont ->
                val call = OkHttpClientFactory.client.newCall(req)
                // Cancelling the coroutine also cancels the in-flight OkHttp call.
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // The exception is rethrown at the suspension point and caught below as
                        // FAIL.
                        cont.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Only the status code is read; the response is closed to free the
                        // connection.
                        response.use { cont.resume(handleResponseCode(it.code)) }
                    }
                })
            }
        } catch (e: IOException) {
            Uploader.Result.FAIL
        }
    }

    private suspend fun compressData(data: ByteArray) = withContext(Dispatchers.IO) {
        val os = ByteArrayOutputStream()
        // Closing the gzip stream through use writes its trailer, so os is read only after the
        // block ends.
        GZIPOutputStream(os).use {
            it.write(data)
            it.flush()
        }
        os.toByteArray()
    }

    /**
     * Only 200 gives SUCCESS and only 400 gives ERROR; any other code, such as 201 or 500, gives
     * FAIL.
     */
    internal fun handleResponseCode(code: Int) = when (code) {
        200 -> Uploader.Result.SUCCESS
        400 -> Uploader.Result.ERROR
        else -> Uploader.Result.FAIL
    }
}
