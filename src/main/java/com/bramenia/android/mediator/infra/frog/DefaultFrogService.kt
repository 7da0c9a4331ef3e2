/*
 * Implements FrogService with empty bodies, so initialisation and event logging calls have no
 * effect.
 */
package com.bramenia.android.mediator.infra.frog

import android.content.Context

class DefaultFrogService : FrogService{

    override fun initFrog(context: Context, service: String) {

    }

    override fun logEvent(prefix: String, extraMap: Map<String, Any?>?, logValue: String) {

    }
}
