// Stand-in for React Native's WritableNativeArray (React Native is not served).
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray implements WritableArray {
  private final ArrayList<Object> values = new ArrayList<>();

  @Override public void pushMap(ReadableMap map) { values.add(map); }

  @Override public ArrayList<Object> toArrayList() {
    ArrayList<Object> result = new ArrayList<>();
    for (Object v : values) {
      result.add(v instanceof ReadableMap ? ((ReadableMap) v).toHashMap() : v);
    }
    return result;
  }
}
