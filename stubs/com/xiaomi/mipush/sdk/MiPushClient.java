// Stand-in for Xiaomi MiPush's MiPushClient (not served). registerPush answers on the app's
// enabled com.xiaomi.mipush.RECEIVE_MESSAGE receiver with a regId made from the app id and this
// device (a failed result without an app id or key). deliverMessage is what Xiaomi's push server
// does for this app: it hands a message to that receiver.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
  public static final String COMMAND_REGISTER = "register";

  public static void registerPush(Context context, String appId, String appKey) {
    MiPushCommandMessage result;
    if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
      result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.emptyList(), 70000001L, "invalid app id or key");
    } else {
      String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      String regId = "MI" + UUID.nameUUIDFromBytes((appId + "/" + device).getBytes(StandardCharsets.UTF_8));
      result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0L, null);
    }
    deliver(context, PushMessageReceiver.TYPE_REGISTER_RESULT, result);
  }

  /** The server's part: type is one of PushMessageReceiver's TYPE_* values. */
  public static void deliverMessage(Context context, int type, MiPushMessage message) {
    deliver(context, type, message);
  }

  private static void deliver(Context context, int type, Serializable message) {
    PackageManager pm = context.getPackageManager();
    Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName());
    for (ResolveInfo info : pm.queryBroadcastReceivers(intent, 0)) {
      ComponentName name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
      if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
        continue;
      }
      try {
        BroadcastReceiver receiver =
            (BroadcastReceiver) Class.forName(name.getClassName()).getDeclaredConstructor().newInstance();
        receiver.onReceive(context.getApplicationContext(), new Intent(intent).setComponent(name)
            .putExtra(PushMessageReceiver.EXTRA_TYPE, type).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
