// Stand-in for React Native's WritableArray (React Native is not served).
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushMap(ReadableMap map);
}
