// Stand-in for the Vivo push SDK's CommandClientService (not served); only toggled by the app.
package com.vivo.push.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CommandClientService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
