// Stand-in for React Native's WritableNativeMap (React Native is not served).
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}
