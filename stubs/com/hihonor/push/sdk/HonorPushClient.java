// Stand-in for the Honor push SDK's HonorPushClient (not served). The token is made from the app id
// (manifest meta-data com.hihonor.push.app_id) and this device. Also what Honor's push server does
// for this app: a data message goes to the app's enabled com.hihonor.push.action.MESSAGING_EVENT
// service, a notification click opens its deep link.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HonorPushClient {
  private static final HonorPushClient INSTANCE = new HonorPushClient();
  private Context context;

  public static HonorPushClient getInstance() {
    return INSTANCE;
  }

  public void init(Context context, boolean isAutoInit) {
    this.context = context.getApplicationContext();
  }

  public boolean checkSupportHonorPush(Context context) {
    return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("honor");
  }

  public void getPushToken(HonorPushCallback<String> callback) {
    if (context == null) {
      callback.onFailure(8001002, "not initialized");
      return;
    }
    String appId = null;
    try {
      Bundle meta = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      appId = meta == null || meta.get("com.hihonor.push.app_id") == null
          ? null : meta.get("com.hihonor.push.app_id").toString();
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    if (appId == null || appId.isEmpty()) {
      callback.onFailure(8001005, "app id is not set");
      return;
    }
    String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // Answers at once on the caller's thread; the Honor SDK calls back later.
    callback.onSuccess("HONOR" + UUID.nameUUIDFromBytes((appId + "/" + device).getBytes(StandardCharsets.UTF_8)));
  }

  /** The server's part: delivers a data message to the app's push service. */
  public static void deliverDataMessage(Context context, String data) throws Exception {
    PackageManager pm = context.getPackageManager();
    Intent intent = new Intent("com.hihonor.push.action.MESSAGING_EVENT").setPackage(context.getPackageName());
    for (ResolveInfo info : pm.queryIntentServices(intent, 0)) {
      ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
      if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
        continue;
      }
      Service service = (Service) Class.forName(name.getClassName()).getDeclaredConstructor().newInstance();
      Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
      attach.setAccessible(true);
      attach.invoke(service, context.getApplicationContext());
      ((HonorMessageService) service).onMessageReceived(new HonorPushDataMsg(data));
    }
  }

  /** The server's part: a click on a shown notification opens the deep link it carries. */
  public static void deliverNotificationClick(Context context, Uri deepLink) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, deepLink)
        .setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
