// Stand-in for HMS Push's HmsMessaging (not served): the settable auto-init switch, plus what
// Huawei's push server does for this app: a data message goes to the app's enabled
// com.huawei.push.action.MESSAGING_EVENT service, a notification click opens its deep link.
package com.huawei.hms.push;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.lang.reflect.Method;

public class HmsMessaging {
  private static boolean autoInitEnabled;

  private HmsMessaging() {}

  public static HmsMessaging getInstance(Context context) {
    return new HmsMessaging();
  }

  public boolean getAutoInitEnabled() {
    return autoInitEnabled;
  }

  public void setAutoInitEnabled(boolean enabled) {
    autoInitEnabled = enabled;
  }

  /** The server's part: delivers a data (pass-through) message to the app's push service. */
  public static void deliverDataMessage(Context context, String data) throws Exception {
    PackageManager pm = context.getPackageManager();
    Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(context.getPackageName());
    for (ResolveInfo info : pm.queryIntentServices(intent, 0)) {
      ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
      if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
        continue;
      }
      Service service = (Service) Class.forName(name.getClassName()).getDeclaredConstructor().newInstance();
      Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
      attach.setAccessible(true);
      attach.invoke(service, context.getApplicationContext());
      ((HmsMessageService) service).onMessageReceived(new RemoteMessage(data));
    }
  }

  /** The server's part: a click on a shown notification opens the deep link it carries. */
  public static void deliverNotificationClick(Context context, Uri deepLink) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, deepLink)
        .setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
