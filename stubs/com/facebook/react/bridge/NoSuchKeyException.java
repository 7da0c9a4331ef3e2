// Stand-in for React Native's NoSuchKeyException (React Native is not served): reading a missing key.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
  public NoSuchKeyException(String name) {
    super(name);
  }
}
