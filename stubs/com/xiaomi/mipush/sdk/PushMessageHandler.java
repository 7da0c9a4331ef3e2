// Stand-in for Xiaomi MiPush's PushMessageHandler (not served); only toggled by the app.
package com.xiaomi.mipush.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushMessageHandler extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
