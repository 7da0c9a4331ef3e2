// Stand-in for HMS Push's own message service (not served); only toggled by the app.
package com.huawei.hms.support.api.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMsgService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
