// Stand-in for React Native's DeviceEventManagerModule (React Native is not served): only the
// RCTDeviceEventEmitter JS module, whose events the stand-in host hands to its listeners.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
