/*
 * Receives data messages from the HeyTap push service. The base class processes each message
 * first, and then the message is only logged; nothing is passed to the push handler.
 */
package com.vallenix.android.solar.push.oppo.component

import android.content.Context
import com.vallenix.android.solar.log.L
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class PushMessageService : CompatibleDataMessageCallbackService() {

    val TAG = "OppoPushMessageService"

    override fun processMessage(context: Context?, commandMessage: DataMessage) {
        super.processMessage(context, commandMessage)
        L.d(TAG, "command message command: $commandMessage")
    }
}
