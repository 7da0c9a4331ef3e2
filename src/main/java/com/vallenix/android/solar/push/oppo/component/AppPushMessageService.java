/*
 * Receives data messages through the HeyTap push callback service, runs the parent class's
 * handling first, and then logs the message's string form under this class's tag.
 */
package com.vallenix.android.solar.push.oppo.component;

import android.content.Context;

import com.vallenix.android.solar.log.L;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {
    final String TAG = "AppPushMessageService";

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        dataMessage.getContent();
        L.d(TAG, "command message command: " + dataMessage.toString());
    }
}
