/*
 * Uploads a byte batch and reports one of three outcomes, which the dispatcher handles
 * differently.
 */
package com.bramenia.android.carp.dispatcher

interface Uploader {

    enum class Result {
        SUCCESS,
        FAIL,
        ERROR,
    }

    suspend fun upload(data: ByteArray): Result

}
