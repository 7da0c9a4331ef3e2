/*
 * Gives static access to the app context, its resources and its content resolver through YtkApp.
 * It runs work on the main thread through one Handler bound to the main Looper.
 */
package com.zensazo.android.common.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class YtkRuntime {
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static Executor mainThreadExecutor = new MainThreadExecutor();

    public static Context getAppContext() {
        return YtkApp.getInstance().getAppContext();
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    public static ContentResolver getContentResolver() {
        return getAppContext().getContentResolver();
    }

    public static void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postRunnableDelayed(Runnable runnable, long milli) {
        handler.postDelayed(runnable, milli);
    }

    /**
     * Posts every command to the main-thread Handler, so even a call made on the main thread runs
     * later rather than inline.
     */
    private static class MainThreadExecutor implements  Executor {

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
