/*
 * Gzip-compresses a log batch and POSTs it to serviceUrl, capping both how many uploads run at
 * once and how many bytes are written per second. upload moves to the IO dispatcher and takes a
 * semaphore permit without waiting. uploadOnLimitRate then compresses the data, opens the
 * connection, streams the bytes through writeToWithLimitedRate and maps the HTTP status to a
 * Result. An IOException during compression or transfer yields FAIL.
 */
package com.bramenia.android.common.log.upload

import com.bramenia.android.common.log.CommonLogConfig
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.dispatch.Uploader

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Semaphore
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [上传日志]
 *    1. 最大请求频率限制
 *    2. 请求前先对数据进行压缩
 *    3. 超过发送的限制，上报
 */
internal class CommonLogUploader (
    private val serviceUrl: String,
    private val uploadMaxSizePerSecond: Long = DefaultConfig.uploadMaxSizePerSecond,
    private val uploadConnectTimeout: Int = DefaultConfig.uploadConnectTimeout,
    private val uploadReadTimeout: Int = DefaultConfig.uploadReadTimeout,
    maxParallelRequestNum: Int = DefaultConfig.uploadMaxParallelRequestNum
) : Uploader {

    /**
     * Holds maxParallelRequestNum permits, shared by all concurrent upload calls on this instance.
     */
    private val semaphore = Semaphore(maxParallelRequestNum)

    override suspend fun upload(data: ByteArray): Uploader.Result = withContext(Dispatchers.IO) {
        if (!semaphore.tryAcquire()) { // 达到并发最大请求数直接丢弃
            Uploader.Result.FAIL
        } else {
            try {
                uploadOnLimitRate(data)
            } finally {
                // Reached only after tryAcquire succeeded, so each permit taken is returned even
                // when the upload throws.
                semaphore.release()
            }
        }
    }

    private suspend fun uploadOnLimitRate(data: ByteArray): Uploader.Result {
        val compressedData = try {
            compressData(data)
        } catch (e: IOException) {
            return Uploader.Result.FAIL
        }
        val compressedDataSize = compressedData.size.toLong()
        // Going over the per-second limit only triggers a report; the upload still proceeds,
        // spread over several one-second windows.
        if (compressedDataSize > uploadMaxSizePerSecond) {
            CommonLogConfig.badCaseNotifier?.onReachUploadRateLimit(compressedDataSize)
        }
        val input = compressedData.inputStream().buffered()
        return try {
            input.use {
                val urlConnection = getHttpURLConnection()
                urlConnection.connect()
                val outputStream = urlConnection.outputStream
                // Closing the output ends the chunked body, which must happen before responseCode
                // is read, since reading it waits for the server's reply.
                outputStream.use { output ->
                    input.writeToWithLimitedRate(output)
                }
                handleResponseCode(urlConnection.responseCode)
            }
        } catch (e: IOException) {
            Uploader.Result.FAIL
        }
    }

    private fun compressData(data: ByteArray): ByteArray {
        val outputStream = ByteArrayOutputStream()
        GZIPOutputStream(outputStream).use {
            it.write(data)
            it.flush()
        }
        return outputStream.toByteArray()
    }

    private fun getHttpURLConnection(): HttpURLConnection {
        return (URL(serviceUrl).openConnection() as HttpURLConnection).apply {
            // A chunk length of 0 lets HttpURLConnection choose its default chunk size, so the
            // body is sent without a known Content-Length.
            setChunkedStreamingMode(0)
            doOutput = true
            requestMethod = "POST"
            useCaches = false
            connectTimeout = uploadConnectTimeout
            readTimeout = uploadReadTimeout
            setRequestProperty("Content-Type", "application/x-google-protobuf")
            setRequestProperty("Content-Encoding", "gzip")
        }
    }

    // 按每秒上传上限限速写出数据，达到上限时先 flush 再等待
    private suspend fun InputStream.writeToWithLimitedRate(
        output: OutputStream
    ): Unit = withContext(Dispatchers.IO) {
        val buffer = ByteArray(4096) // 4k
        // Each call gets a fresh byte budget. With limit 8192 and full 4096-byte reads, the second
        // read reaches the limit. The output is then flushed, and the coroutine waits out the rest
        // of that 1000 ms window before counting again.
        val throttle = Throttle(
            limit = uploadMaxSizePerSecond,
            interval = 1000
        )
        throttle.start()
        var readSize: Int
        while (true) {
            readSize = read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            if (readSize <= 0) break
            output.write(buffer, 0, readSize)
            throttle.delayIfReachLimit(readSize) {
                output.flush()
            }
        }
    }

    private fun handleResponseCode(code: Int): Uploader.Result {
        // Only 200 counts as success. 400 maps to ERROR, kept separate from FAIL, which covers
        // every other code, including other 2xx codes.
        return when (code) {
            200 -> Uploader.Result.SUCCESS
            400 -> Uploader.Result.ERROR
            else -> Uploader.Result.FAIL
        }
    }
}
