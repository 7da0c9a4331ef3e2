/*
 * Wraps another push handler. Each callback is passed to the wrapped handler first, and then the
 * event is reported through PushLog using the stored host and naId.
 */
package com.vallenix.android.solar.push.log

import android.content.Context
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.PushInfo

class PushLogHandler(
    private val handler: IPushHandler,
    private val hostWithScheme: String,
    private val naId: Int
) : IPushHandler {

    override fun onNotificationArrived(context: Context, info: PushInfo) {
        handler.onNotificationArrived(context, info)
        PushLog.logArrive(context, hostWithScheme, info, naId)
    }

    override fun onNotificationClick(context: Context, info: PushInfo) {
        handler.onNotificationClick(context, info)
        PushLog.logClick(context, hostWithScheme, info, naId)
    }

    /**
     * Data messages are reported as arrivals, like notifications. If the wrapped handler throws,
     * no report is sent.
     */
    override fun onMessageReceived(context: Context, info: PushInfo) {
        handler.onMessageReceived(context, info)
        PushLog.logArrive(context, hostWithScheme, info, naId)
    }

}
