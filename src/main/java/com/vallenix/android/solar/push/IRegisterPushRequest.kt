/*
 * Registers a token for a channel; returning true stops PushTargetManager's retry loop.
 */
package com.vallenix.android.solar.push

interface IRegisterPushRequest {
    fun doRegisterRequest(token: String, channel: Int): Boolean
}
