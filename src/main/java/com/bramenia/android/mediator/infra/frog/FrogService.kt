/*
 * Declares setup from a Context and service name, plus event logging with optional extras.
 */
package com.bramenia.android.mediator.infra.frog

import android.content.Context

interface FrogService {

    fun initFrog(context: Context, service: String)

    fun logEvent(prefix: String, extraMap: Map<String, Any?>?, logValue: String)
}
