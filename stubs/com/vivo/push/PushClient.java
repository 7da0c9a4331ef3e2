// Stand-in for the Vivo push SDK's PushClient (not served). initialize needs the manifest meta-data
// com.vivo.push.app_id and api_key; the regId is made from the app id and this device. Also what
// Vivo's push server does for this app: a notification click goes to the app's enabled
// com.vivo.pushclient.action.RECEIVE receiver, or opens the deep link it carries.
package com.vivo.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushClient {
  private static String regId;
  private static boolean initialized;
  private final Context context;

  private PushClient(Context context) {
    this.context = context.getApplicationContext();
  }

  public static PushClient getInstance(Context context) {
    return new PushClient(context);
  }

  public void initialize(PushConfig config) throws VivoPushException {
    checkManifest();
    initialized = config.isAgreePrivacyStatement();
  }

  public void checkManifest() throws VivoPushException {
    if (meta("com.vivo.push.app_id").isEmpty() || meta("com.vivo.push.api_key").isEmpty()) {
      throw new VivoPushException("com.vivo.push.app_id / api_key missing in the manifest");
    }
  }

  public boolean isSupport() {
    return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("vivo");
  }

  public void turnOnPush(IPushActionListener listener) {
    if (!initialized) {
      listener.onStateChanged(101);
      return;
    }
    String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    regId = "VIVO" + UUID.nameUUIDFromBytes((meta("com.vivo.push.app_id") + "/" + device).getBytes(StandardCharsets.UTF_8));
    listener.onStateChanged(0);
  }

  public void getRegId(IPushQueryActionListener listener) {
    if (regId == null) {
      listener.onFail(1);
    } else {
      listener.onSuccess(regId);
    }
  }

  /** The server's part: a notification click handed to the app's receiver. */
  public static void deliverNotificationClick(Context context, UPSNotificationMessage message) {
    PackageManager pm = context.getPackageManager();
    Intent intent = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.getPackageName());
    for (ResolveInfo info : pm.queryBroadcastReceivers(intent, 0)) {
      ComponentName name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
      if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
        continue;
      }
      try {
        OpenClientPushMessageReceiver receiver =
            (OpenClientPushMessageReceiver) Class.forName(name.getClassName()).getDeclaredConstructor().newInstance();
        receiver.onNotificationMessageClicked(context.getApplicationContext(), message);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The server's part: a click on a notification that carries a deep link opens it. */
  public static void deliverNotificationClick(Context context, Uri deepLink) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, deepLink)
        .setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  private String meta(String key) {
    try {
      Bundle meta = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      Object value = meta == null ? null : meta.get(key);
      return value == null ? "" : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
