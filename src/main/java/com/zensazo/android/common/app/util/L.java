/*
 * Logging front end over android.util.Log: every tag is L(log)- plus a name derived from the
 * context object the caller passes. Error calls with no throwable, and error calls whose throwable
 * YtkApp.warnInsteadOfError does not downgrade, also pass the tag, message and throwable to
 * YtkApp.logError. Downgraded errors are written only as warnings.
 */
package com.zensazo.android.common.app.util;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.zensazo.android.common.app.YtkApp;

public abstract class L {  
    public static void e(Object context, String msg) {
        String logName = logName(context);
        Log.e(logName, msg);
        // Reports to YtkApp after writing to logcat, with a null throwable.
        YtkApp.getInstance().logError(logName, msg, null);
    }

    public static void e(Object context, Throwable e) {
        e(context, "", e);
    }

    public static void e(Object context, String msg, Throwable e) {
        if (e == null) {
            e(context, msg);
            return;
        }
        else if (YtkApp.getInstance().warnInsteadOfError(e)) {
            w(context, msg, e);
            return;
        }
        else {
            String logName = logName(context);
            Log.e(logName, msg, e);
            YtkApp.getInstance().logError(logName, msg, e);
        }
    }

    public static void w(Object context, String msg) {
        w(context, msg, null);
    }

    private static void w(Object context, String msg, Throwable e) {
        if (e == null) {
            Log.w(logName(context), msg);
        }
        else {
            Log.w(logName(context), msg, e);
        }
    }
    
    public static void d(Object context, String msg) {
        Log.d(logName(context), msg);
    }

    public static void d(Object context, Throwable e) {
        d(context, "", e);
    }

    public static void d(Object context, String msg, Throwable e) {
        if (e == null) {
            d(context, msg);
        }
        else {
            Log.d(logName(context), msg, e);
        }
    }

    public static void looper(Object context, String msg) {
        Looper looper = Looper.myLooper();
        // Logged as an error whose message ends with pid/current looper thread id/main thread id,
        // with null in the middle when the thread has no looper; the tag becomes
        // L(log)-(looper)-Name.
        e("(looper)-" + contextName(context), msg + ": " + Process.myPid() + "/"
                + (looper == null ? "null" : looper.getThread().getId()) + "/"
                + Looper.getMainLooper().getThread().getId());
    }

    private static String logName(Object context) {
        return "L(log)-" + (context == null ? "null" : contextName(context));
    }

    /**
     * A String is used as it is, a Class gives its simple name, any other object gives its class's
     * simple name, and null gives an empty string.
     */
    public static String contextName(Object context) {
        return context == null ? "" : (context instanceof String) ? (String) context
                : (context instanceof Class) ? ((Class<?>) context).getSimpleName()
                        : context.getClass().getSimpleName();
    }
}
