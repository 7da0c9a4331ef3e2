// Stand-in for React Native's ReactActivity (React Native is not served): starts the app's React
// host for its window; the root view is where the JS app would draw.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class ReactActivity extends Activity {
  protected abstract String getMainComponentName();

  protected ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getReactInstanceManager().createReactContextInBackground();
    // Stays empty, unlike React Native's root view, which renders JS.
    FrameLayout rootView = new FrameLayout(this);
    rootView.setContentDescription(getMainComponentName());
    setContentView(rootView);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactInstanceManager().onHostResume(this);
  }

  @Override
  protected void onDestroy() {
    getReactInstanceManager().onHostDestroy(this);
    super.onDestroy();
  }
}
