package com.zensazo.android.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public class YtkLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Counters are static and only grow, so visibility is judged by comparing totals rather than
     * tracking individual activities.
     */
    private static int started;
    private static int stopped;
    private static int resumed;
    private static int paused;

    private static boolean inForeground = false;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        // The flag makes the foreground broadcast fire only on the transition, not on every
        // resume.
        if (!inForeground && isAppInForeground()) {
            inForeground = true;
            onEnterForeground(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopped++;
        // Background is signalled on stop, not pause, so switching between this app's activities
        // does not trigger it, nor does recreating the activity for a configuration change.
        if (inForeground && !isAppVisible() && !activity.isChangingConfigurations()) {
            inForeground = false;
            onEnterBackground(activity);
        }
    }

    // at least one activity which is started and not stopped
    public static boolean isAppVisible() {
        return started > stopped;
    }

    // at least one activity which is resumed and not paused
    public static boolean isAppInForeground() {
        return resumed > paused;
    }

    protected void onEnterForeground(Activity activity) {
        activity.sendBroadcast(new Intent("app.enter.foreground"));
    }

    protected void onEnterBackground(Activity activity) {
        activity.sendBroadcast(new Intent("app.enter.background"));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
