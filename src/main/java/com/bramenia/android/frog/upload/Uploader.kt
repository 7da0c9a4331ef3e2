/*
 * Contract for sending a FrogPacket in a suspending call, reporting one of three results.
 */
package com.bramenia.android.frog.upload

import com.bramenia.android.frog.model.FrogPacket

internal interface Uploader{

    /**
     * 上传的结果
     */
    enum class Result{
        SUCCESS,
        FAIL,
        ERROR
    }

    suspend fun upload(data: FrogPacket): Result

}
