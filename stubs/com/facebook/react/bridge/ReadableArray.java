// Stand-in for React Native's ReadableArray (React Native is not served).
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  ArrayList<Object> toArrayList();
}
