// Stand-in for HMS Push's HmsInstanceId (not served): the token is made from the app id and this
// device, as the push server would hand one out; no app id means no token.
package com.huawei.hms.aaid;

import android.content.Context;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
  private final Context context;

  private HmsInstanceId(Context context) {
    this.context = context.getApplicationContext();
  }

  public static HmsInstanceId getInstance(Context context) {
    return new HmsInstanceId(context);
  }

  public String getToken(String appId, String scope) {
    if (appId == null || appId.isEmpty()) {
      throw new IllegalArgumentException("client/app_id is not set");
    }
    // Returns at once; HMS's getToken blocks on its server.
    String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return "HMS" + UUID.nameUUIDFromBytes((appId + "/" + scope + "/" + device).getBytes(StandardCharsets.UTF_8));
  }
}
