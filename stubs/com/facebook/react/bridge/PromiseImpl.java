// Stand-in for React Native's PromiseImpl (React Native is not served): the promise that a JS call
// receives; resolve(value) calls back resolve with the value, reject calls back reject with a map
// of code, message and userInfo.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
  private final Callback resolve;
  private final Callback reject;

  public PromiseImpl(Callback resolve, Callback reject) {
    this.resolve = resolve;
    this.reject = reject;
  }

  @Override public void resolve(Object value) { resolve.invoke(value); }

  @Override public void reject(String code, String message) { reject(code, message, null, null); }

  @Override public void reject(String code, Throwable throwable) {
    reject(code, throwable.getMessage(), throwable, null);
  }

  @Override public void reject(String code, String message, Throwable throwable) {
    reject(code, message, throwable, null);
  }

  @Override public void reject(String code, String message, WritableMap userInfo) {
    reject(code, message, null, userInfo);
  }

  private void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
    WritableMap error = new WritableNativeMap();
    error.putString("code", code);
    error.putString("message", message);
    if (userInfo != null) {
      error.putMap("userInfo", userInfo);
    }
    reject.invoke(error, throwable);
  }
}
