// Stand-in for Xiaomi MiPush's PushMessageReceiver (not served): the app's receiver extends it and
// gets each message the SDK hands over in onReceive.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
  public static final int TYPE_PASS_THROUGH = 0;
  public static final int TYPE_ARRIVED = 1;
  public static final int TYPE_CLICKED = 2;
  public static final int TYPE_REGISTER_RESULT = 3;
  static final String EXTRA_TYPE = "mipush_type";
  static final String EXTRA_MESSAGE = "mipush_message";

  @Override
  public void onReceive(Context context, Intent intent) {
    Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
    switch (intent.getIntExtra(EXTRA_TYPE, -1)) {
      case TYPE_PASS_THROUGH:
        onReceivePassThroughMessage(context, (MiPushMessage) message);
        break;
      case TYPE_ARRIVED:
        onNotificationMessageArrived(context, (MiPushMessage) message);
        break;
      case TYPE_CLICKED:
        onNotificationMessageClicked(context, (MiPushMessage) message);
        break;
      case TYPE_REGISTER_RESULT:
        onCommandResult(context, (MiPushCommandMessage) message);
        onReceiveRegisterResult(context, (MiPushCommandMessage) message);
        break;
      default:
        break;
    }
  }

  public void onReceivePassThroughMessage(Context context, MiPushMessage message) {}

  public void onNotificationMessageClicked(Context context, MiPushMessage message) {}

  public void onNotificationMessageArrived(Context context, MiPushMessage message) {}

  public void onCommandResult(Context context, MiPushCommandMessage message) {}

  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {}
}
