// Stand-in for React Native's JavaOnlyMap (React Native is not served): a map that JS and native
// code pass each other, kept in a HashMap; nested maps and arrays are read back as plain ones.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
  private final HashMap<String, Object> values = new HashMap<>();

  public static JavaOnlyMap from(Map<String, ?> map) {
    JavaOnlyMap result = new JavaOnlyMap();
    result.values.putAll(map);
    return result;
  }

  @Override public boolean hasKey(String name) { return values.containsKey(name); }

  @Override public String getString(String name) { return (String) values.get(name); }

  @Override public int getInt(String name) {
    Object value = values.get(name);
    if (value == null) {
      throw new NoSuchKeyException(name);
    }
    return ((Number) value).intValue();
  }

  @Override public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> result = new HashMap<>();
    for (Map.Entry<String, Object> e : values.entrySet()) {
      Object v = e.getValue();
      if (v instanceof ReadableMap) v = ((ReadableMap) v).toHashMap();
      if (v instanceof ReadableArray) v = ((ReadableArray) v).toArrayList();
      result.put(e.getKey(), v);
    }
    return result;
  }

  @Override public void putString(String key, String value) { values.put(key, value); }

  @Override public void putInt(String key, int value) { values.put(key, (double) value); }

  @Override public void putDouble(String key, double value) { values.put(key, value); }

  @Override public void putBoolean(String key, boolean value) { values.put(key, value); }

  @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }

  @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }

  @Override public String toString() { return values.toString(); }
}
