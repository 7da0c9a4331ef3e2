// Stand-in for HMS Push's RemoteMessage (not served): a data message's payload.
package com.huawei.hms.push;

public class RemoteMessage {
  private final String data;

  public RemoteMessage(String data) {
    this.data = data;
  }

  public String getData() {
    return data;
  }
}
