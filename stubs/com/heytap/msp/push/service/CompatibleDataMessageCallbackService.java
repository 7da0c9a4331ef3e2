// Stand-in for the Heytap push SDK's CompatibleDataMessageCallbackService (not served): the app's message service extends it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
  public void processMessage(Context context, DataMessage message) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
