/*
 * Installed as the process-wide uncaught exception handler. On a main-thread crash it logs through
 * YtkApp. If the app is in the foreground, it shows an alert on a helper thread, waits, and
 * schedules a relaunch through AlarmManager. It then ends the process. It relies on YtkApp having
 * both delegates set, since the context and every crash callback come from them.
 */
package com.zensazo.android.common.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler me;

    private CrashHandler() {

    }

    /**
     * Lazily creates the single handler under a class lock; it is package-private, and
     * YtkApp.initCrash is the shown caller.
     */
    static CrashHandler getInstance() {
        if (me == null) {
            synchronized (CrashHandler.class) {
                if (me == null) {
                    me = new CrashHandler();
                }
            }
        }
        return me;
    }

    void init() {
        // Replaces any earlier default handler without keeping a reference to it, so uncaught
        // exceptions no longer reach that handler.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        Log.e(getClass().getSimpleName(), "", ex);
        Context context = YtkRuntime.getAppContext();

        // only crashes on the main thread are handled
        if (thread.getId() == Looper.getMainLooper().getThread().getId()) {

            YtkApp.getInstance().logCrash(ex);

            // the current Activity is still visible when the app crashed
            if (YtkApp.getInstance().isCurrentForeground()) {

                final boolean restart = !YtkApp.getInstance().noRestartOnCrash();

                // The alert is shown from a new thread with its own Looper, because the main
                // thread is the one that crashed and is still inside this method.
                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();

                        // tell the user what have happened and what we'll do about it
                        YtkApp.getInstance().alertOnCrash(
                                restart ? R.string.ytkapp_crash_restart : R.string.ytkapp_crash_exit);

                        Looper.loop();
                    }
                }.start();

                // give the alertOnCrash() dialog time to show
                SystemClock.sleep(2000);

                // background AlarmManager to start the app after exit
                final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                        context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The alarm is set whether or not a restart is wanted; only this extra tells the
                // two cases apart.
                if(!restart){
                    intent.putExtra("com.zensazo.android.common.app.exit.application",true);
                }
                final PendingIntent startApp = PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE
                );
                alarmManager.set(AlarmManager.RTC,
                        System.currentTimeMillis() + 10, // delay in ms
                        startApp);
            }

            System.exit(1);
        }
    }
}
