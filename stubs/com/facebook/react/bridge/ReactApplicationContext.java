// Stand-in for React Native's ReactApplicationContext (React Native is not served): the
// application's context plus the JS side, here the listeners of RCTDeviceEventEmitter events.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
  /** What JS hears: every call on a JS module, such as RCTDeviceEventEmitter.emit(name, data). */
  public interface JSListener {
    void onEvent(String eventName, Object data);
  }

  private final List<JSListener> jsListeners = new CopyOnWriteArrayList<>();
  private WeakReference<Activity> currentActivity = new WeakReference<>(null);

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  public void addJSListener(JSListener listener) {
    jsListeners.add(listener);
  }

  public void removeJSListener(JSListener listener) {
    jsListeners.remove(listener);
  }

  @SuppressWarnings("unchecked")
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
          }
          // Listeners hear the call at once on this thread; React Native queues it for the JS
          // thread.
          for (JSListener listener : jsListeners) {
            listener.onEvent((String) args[0], args.length > 1 ? args[1] : null);
          }
          return null;
        });
  }

  public Activity getCurrentActivity() {
    return currentActivity.get();
  }

  public void setCurrentActivity(Activity activity) {
    currentActivity = new WeakReference<>(activity);
  }
}
