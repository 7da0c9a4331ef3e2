// Stand-in for React Native's ReactInstanceManager (React Native is not served). It does the host's
// part without a JS engine: creates each module of the app's packages on the application's context,
// calls initialize(), and lets a caller invoke a @ReactMethod by module and method name as JS
// would; JS-side events reach the listeners added to the ReactApplicationContext.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
  private final Application application;
  private final List<ReactPackage> packages;
  private final Map<String, NativeModule> modules = new LinkedHashMap<>();
  private ReactApplicationContext reactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    this.application = application;
    this.packages = packages;
  }

  /** Creates the context and the modules once; here it runs at once, on the calling thread. */
  public synchronized void createReactContextInBackground() {
    if (reactContext != null) {
      return;
    }
    ReactApplicationContext context = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        // A repeated module name always throws here; React Native lets a module whose
        // canOverrideExistingModule is true replace the earlier one.
        if (modules.containsKey(module.getName())) {
          throw new IllegalStateException("Native module " + module.getName() + " tried to override "
              + modules.get(module.getName()).getClass().getName());
        }
        modules.put(module.getName(), module);
      }
    }
    for (NativeModule module : modules.values()) {
      module.initialize();
    }
    reactContext = context;
  }

  public synchronized ReactApplicationContext getCurrentReactContext() {
    return reactContext;
  }

  public synchronized List<String> getModuleNames() {
    return new ArrayList<>(modules.keySet());
  }

  public synchronized NativeModule getNativeModule(String name) {
    return modules.get(name);
  }

  /** Calls module.method(args) as a JS call would; a Map argument arrives as a ReadableMap. */
  public Object invoke(String moduleName, String methodName, Object... args) {
    NativeModule module = getNativeModule(moduleName);
    if (module == null) {
      throw new IllegalArgumentException("No native module " + moduleName);
    }
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
          && method.getParameterCount() == args.length) {
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
          converted[i] = args[i] instanceof Map ? JavaOnlyMap.from((Map<String, ?>) args[i]) : args[i];
        }
        try {
          return method.invoke(module, converted);
        } catch (InvocationTargetException e) {
          Throwable cause = e.getCause();
          throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
          throw new RuntimeException(e);
        }
      }
    }
    throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
  }

  public synchronized void onHostResume(Activity activity) {
    if (reactContext != null) {
      reactContext.setCurrentActivity(activity);
    }
  }

  public synchronized void onHostDestroy(Activity activity) {
    if (reactContext != null && reactContext.getCurrentActivity() == activity) {
      reactContext.setCurrentActivity(null);
    }
  }
}
