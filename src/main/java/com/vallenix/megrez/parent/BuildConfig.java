package com.vallenix.megrez.parent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallenix.megrez.parent";
  public static final String BUILD_TYPE = "release";
  public static final String ENV = "production";
  public static final String AURORA_APP_KEY = "YOUR_AURORA_APP_KEY";
  public static final String AURORA_CHANNEL = "11";
  public static final int VERSION_CODE = 843;
  public static final String VERSION_NAME = "1.23.0";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
  public static final String APP_TOKEN = "YOUR_APP_TOKEN";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
