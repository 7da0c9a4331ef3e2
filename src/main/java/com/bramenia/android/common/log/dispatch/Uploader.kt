/*
 * Suspending upload of a byte array that reports SUCCESS, FAIL or ERROR.
 */
package com.bramenia.android.common.log.dispatch

interface Uploader {
    enum class Result {
        SUCCESS, FAIL, ERROR
    }

    suspend fun upload(data: ByteArray): Result
}
