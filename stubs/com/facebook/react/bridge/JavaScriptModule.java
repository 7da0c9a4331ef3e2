// Stand-in for React Native's JavaScriptModule (React Native is not served): a JS-side interface
// that native code calls through ReactApplicationContext.getJSModule.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
