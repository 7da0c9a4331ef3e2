/*
 * Incoming message built for both URL intercept types; its payload may be absent.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class HttpResponseMessage(type: String, val payload: HttpResponsePayload?) : Message(type)
