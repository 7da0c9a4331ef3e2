/*
 * Delivers a named command payload to a callback object by resolving its signature metadata,
 * finding the matching method by reflection, converting the arguments and invoking it.
 */
package com.bramenia.android.module.hollywood_actor.processor.command

import android.util.Log

import com.bramenia.android.module.hollywood_actor.dispatcher.CommandPayload

class Pipe(private val callback:Any) {
    companion object {
        const val TAG = "[HWA]Pipe"
    }

    fun send(payload: CommandPayload) {
        // Unknown names are dropped silently.
        val signatureMeta = CommandSignature.findMetaByName(payload.name) ?: return

        // getDeclaredMethod only searches the callback's own class and throws when no method
        // matches.
        val callbackMethod = callback.javaClass.getDeclaredMethod(signatureMeta.realName, *signatureMeta.paramsTypes)
        val arguments = signatureMeta.parseArguments(payload.arguments)

        callbackMethod.isAccessible = true
        callbackMethod.invoke(callback, *arguments)

        Log.d(TAG, "send() ${callbackMethod.name} with ${arguments.contentToString()}")
    }
}
