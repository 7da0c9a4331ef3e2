// Stand-in for the Oppo/Heytap push SDK's HeytapPushManager (not served). register answers with a
// registerID made from the app key and this device (error code without key or secret). Also what
// Heytap's push server does for this app: a data message goes to the app's enabled message services,
// a notification click opens the activity of the action set up for it, with the push's extras.
package com.heytap.msp.push;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.heytap.msp.push.service.DataMessageCallbackService;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HeytapPushManager {
  private static boolean initialized;

  public static void init(Context context, boolean needLog) {
    initialized = true;
  }

  public static boolean isSupportPush(Context context) {
    String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    return initialized && (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus"));
  }

  public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    if (!initialized || appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
      callback.onRegister(-2, null, context.getPackageName(), null);
      return;
    }
    String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    String id = "OPPO" + UUID.nameUUIDFromBytes((appKey + "/" + device).getBytes(StandardCharsets.UTF_8));
    // Calls back at once on the caller's thread; the real SDK answers later, from its push
    // service.
    callback.onRegister(0, id, context.getPackageName(), null);
  }

  /** The server's part: delivers a data message to the app's enabled message services. */
  public static void deliverDataMessage(Context context, DataMessage message) throws Exception {
    PackageManager pm = context.getPackageManager();
    for (String action : new String[] {"com.heytap.msp.push.RECEIVE_MCS_MESSAGE", "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE"}) {
      Intent intent = new Intent(action).setPackage(context.getPackageName());
      for (ResolveInfo info : pm.queryIntentServices(intent, 0)) {
        ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
          continue;
        }
        Service service = (Service) Class.forName(name.getClassName()).getDeclaredConstructor().newInstance();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, context.getApplicationContext());
        if (service instanceof DataMessageCallbackService) {
          ((DataMessageCallbackService) service).processMessage(service, message);
        } else {
          ((CompatibleDataMessageCallbackService) service).processMessage(service, message);
        }
      }
    }
  }

  /** The server's part: a click opens the activity of the given action with the push's extras. */
  public static void deliverNotificationClick(Context context, String action, Bundle extras) {
    context.startActivity(new Intent(action).setPackage(context.getPackageName())
        .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
