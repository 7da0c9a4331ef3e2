// Stand-in for the Huawei AppGallery Connect config (agconnect-core, not served). Only
// "client/app_id" is read, here from the manifest meta-data com.huawei.hms.client.appid ("appid=...").
package com.huawei.agconnect.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AGConnectServicesConfig {
  private final Context context;

  private AGConnectServicesConfig(Context context) {
    this.context = context.getApplicationContext();
  }

  public static AGConnectServicesConfig fromContext(Context context) {
    return new AGConnectServicesConfig(context);
  }

  public String getString(String path) {
    if (!"client/app_id".equals(path)) {
      return null;
    }
    try {
      Bundle meta = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      Object value = meta == null ? null : meta.get("com.huawei.hms.client.appid");
      return value == null ? null : value.toString().replace("appid=", "");
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
