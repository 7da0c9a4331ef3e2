/*
 * Keeps a single instance holding two delegates. The general delegate supplies the context and
 * user-agent name and handles error logging and network changes; the crash delegate is the one
 * CrashHandler calls. init and initCrash each take effect once, and initCrash also installs
 * CrashHandler. Every forwarding method needs its delegate set first, or it throws
 * NullPointerException.
 */
package com.zensazo.android.common.app;

import android.content.Context;

public class YtkApp {

    private static boolean init;
    private static boolean initCrash;
    private static YtkApp me;

    private YtkAppDelegate delegate;
    private YtkCrashDelegate crashDelegate;

    private YtkApp() {

    }

    public static YtkApp getInstance() {
        if (me == null) {
            synchronized (YtkApp.class) {
                if (me == null) {
                    me = new YtkApp();
                }
            }
        }
        return me;
    }

    /**
     * Later calls are ignored, so the first delegate passed stays for the life of the process.
     */
    public static void init(YtkAppDelegate delegate) {
        if (!init) {
            getInstance().delegate = delegate;
            init = true;
        }
    }

    /**
     * The delegate is stored before the handler is installed, so a crash right after installation
     * already finds it.
     */
    public static void initCrash(YtkCrashDelegate delegate) {
        if (!initCrash) {
            getInstance().crashDelegate = delegate;
            CrashHandler.getInstance().init();
            initCrash = true;
        }
    }

    Context getAppContext() {
        return delegate.getAppContext();
    }

    // call after network state changed
    void onNetworkStateChanged() {
        delegate.onNetworkStateChanged();
    }

    public String getWebUaName() {
        return delegate.getWebUaName();
    }

    public boolean warnInsteadOfError(Throwable e) {
        return delegate.warnInsteadOfError(e);
    }

    public void logError(String type, String feature, Throwable e) {
        delegate.logError(type, feature, e);
    }

    public void logCrash(Throwable ex) {
        crashDelegate.logCrash(ex);
    }

    public boolean isCurrentForeground() {
        return crashDelegate.isCurrentForeground();
    }

    public boolean noRestartOnCrash() {
        return crashDelegate.noRestartOnCrash();
    }

    public void alertOnCrash(final int resId) {
        crashDelegate.alertOnCrash(resId);
    }


    /**
     * Subclasses must supply a context and a user-agent name; the other hooks do nothing by
     * default, and warnInsteadOfError returns false.
     */
    public static abstract class YtkAppDelegate {
        abstract public Context getAppContext();

        abstract public String getWebUaName();

        public void logError(String type, String feature, Throwable e) {
        }

        public boolean warnInsteadOfError(Throwable e) {
            return false;
        }


        public void onNetworkStateChanged() {
        }
    }

    public interface YtkCrashDelegate {
        void logCrash(Throwable ex);

        boolean isCurrentForeground();

        boolean noRestartOnCrash();

        void alertOnCrash(final int resId);
    }
}
