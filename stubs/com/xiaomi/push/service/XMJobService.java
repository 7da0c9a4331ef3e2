// Stand-in for Xiaomi MiPush's XMJobService (not served); only toggled by the app.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMJobService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
