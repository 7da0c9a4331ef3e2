/*
 * Shows and dismisses loading dialogs for a Fragment, plus static helpers that work from an
 * Activity or Context. The static showProgressDialog builds a themed dialog whose cancel finishes
 * the activity, while showWeakProgressDialog builds a translucent one holding only a loading view.
 * Instance methods keep the current dialog in progressDialog and try to dismiss the previous one
 * before showing another. showProgressWithDelay queues a single pending show on handler, and
 * dismissProgressDialog cancels it too.
 */
package com.bramenia.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramenia.android.common.R;
import com.bramenia.android.common.YfdCommonConfig;
import com.bramenia.android.common.helper.EyeShieldHelper;
import com.bramenia.android.common.util.ResUtils;
import com.bramenia.android.common.util.StatusBarUtils;

/**
 * 在Fragment中显示进度框的帮助类。
 */
public class StatusDialogHelper {
    private Dialog progressDialog;
    private Fragment fragment;
    /**
     * Bound to the Looper of the thread that constructs this helper, so delayed shows run on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Pending delayed show, or null when none is queued.
     */
    private Runnable delayTask;

    public StatusDialogHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 弹出进度框，取消时结束activity
     *
     * @param activity 所在的activity
     * @param message  进度框的文案
     * @return 进度框dialog, activity为null时返回null
     */
    public static Dialog showProgressDialog(final Activity activity, final String message) {
        // Uses the library's tutor_dialog style.
        return showProgressDialog(activity, message, R.style.tutor_dialog);
    }

    public static Dialog showProgressDialog(final Activity activity, final String message, final int dialogStyle) {
        if (activity == null) {
            return null;
        }
        Dialog dialog = DialogFactory.createDialogWithTheme(activity, dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.tutor_common_view_loading_dialog, null);
        dialog.setContentView(view);
        // The back key cancels, which finishes the activity, while a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            TextView tvMsg = view.findViewById(R.id.tutor_tv_dialog_msg);
            tvMsg.setText(message);
        }
        dialog.setContentView(view);

        StatusBarUtils.setLightTransparentStatusBar(dialog.getWindow());

        final FrameLayout maskContainer = view.findViewById(R.id.dialogEyeShieldMaskContainer);
        // Rounds the mask container's corners to tutor_common_shape_radius, and setClipToOutline
        // below clips its children to that shape.
        maskContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        ResUtils.getDimenPx(R.dimen.tutor_common_shape_radius));
            }
        });
        maskContainer.setClipToOutline(true);
        // Overlays the eye-shield mask only when the common config turns it on for dialogs.
        EyeShieldHelper.eyeShield(maskContainer, YfdCommonConfig.getDialogEyeShieldOn());

        dialog.show();

        // Set after show. An instance caller that passes its own listener to showProgress replaces
        // this one, and then a cancel no longer finishes the activity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        });

        return dialog;
    }

    public static Dialog showWeakProgressDialog(final Context context, final boolean cancelable) {
        return showWeakProgressDialog(context, cancelable, false);
    }

    public static Dialog showWeakProgressDialog(final Context context, final boolean cancelable, boolean isImmersive) {
        return showWeakProgressDialog(context, cancelable, isImmersive, false);
    }

    public static Dialog showWeakProgressDialog(final Context context, final boolean cancelable, boolean isImmersive,
            boolean isLarge) {
        if (context == null) {
            return null;
        }
        Dialog dialog;
        if (isImmersive) {
            // Immersive mode uses ImmersiveDialog directly. Otherwise DialogFactory builds the
            // dialog with the same translucent, title-less theme.
            dialog = new ImmersiveDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        } else {
            dialog = DialogFactory.createDialogWithTheme(context, android.R.style.Theme_Translucent_NoTitleBar);
        }
        View loadingView = getWeakLoadingView(context, isLarge);
        dialog.setContentView(loadingView);
        // Unlike showProgressDialog, no cancel listener is set, so a cancel here only closes the
        // dialog.
        dialog.setCancelable(cancelable);

        StatusBarUtils.setLightTransparentStatusBar(dialog.getWindow());

        dialog.show();
        return dialog;
    }

    private static View getWeakLoadingView(Context context, boolean isLarge) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingView;
        // isLarge only picks which loading layout is inflated.
        if (isLarge) {
            loadingView = inflater.inflate(R.layout.tutor_common_view_large_weak_loading_dialog, null);
        } else {
            loadingView = inflater.inflate(R.layout.tutor_common_view_weak_loading_dialog, null);
        }
        return loadingView;
    }

    public Dialog showProgress(int resId) {
        return showProgress(ResUtils.getString(resId), null);
    }

    public Dialog showProgress(String message) {
        return showProgress(message, null);
    }

    public Dialog showProgress(int resId, DialogInterface.OnCancelListener listener) {
        return showProgress(ResUtils.getString(resId), listener);
    }

    public Dialog showProgress(String message, DialogInterface.OnCancelListener listener) {
        return this.showProgress(message, listener,  R.style.tutor_dialog);
    }

    /**
     * 显示进度条
     * @param message 进度条的文案
     * @param listener 进度条取消的回调
     * @param dialogStyle 进度条的格式
     * @return 进度条dialog
     */
    public Dialog showProgress(String message, DialogInterface.OnCancelListener listener, int dialogStyle) {
        // Runs before the fragment checks, so an older dialog and any queued delayed show are
        // cleared even when nothing new is shown.
        dismissProgressDialog();
        // A detached fragment or one without an activity yields null and leaves progressDialog as
        // dismissProgressDialog left it.
        if (fragment == null || fragment.isDetached() || fragment.getActivity() == null) {
            return null;
        }
        progressDialog = showProgressDialog(fragment.getActivity(), message, dialogStyle);
        // With a listener the dialog stays cancelable and the listener replaces the default that
        // finishes the activity. Without one, cancel finishes the activity.
        if (listener != null) {
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(listener);
        }

        return progressDialog;
    }

    public Dialog showLargeWeakProgress(boolean cancelable, boolean isImmersive) {
        return showWeakProgress(cancelable, isImmersive, true);
    }

    public Dialog showWeakProgress(boolean cancelable, boolean isImmersive) {
        return showWeakProgress(cancelable, isImmersive, false);
    }

    public Dialog showWeakProgress(boolean cancelable, boolean isImmersive, boolean isLarge) {
        // Checks isAdded before dismissing, so a fragment that is not added keeps any current
        // dialog and queued show.
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        dismissProgressDialog();
        // Stores the new dialog so a later dismissProgressDialog can close it.
        progressDialog = showWeakProgressDialog(fragment.getActivity(), cancelable, isImmersive, isLarge);
        return progressDialog;
    }

    /**
     * showProgress帮助方法。
     *
     * @param resId    String资源ID
     * @param delay    显示progress的延迟
     * @param listener listener
     * @see #showProgress(int, android.content.DialogInterface.OnCancelListener)
     */
    public void showProgressWithDelay(int resId, long delay, final DialogInterface.OnCancelListener listener) {
        // The string is resolved now, not when the delayed task runs.
        showProgressWithDelay(ResUtils.getString(resId), delay, listener);
    }

    /**
     * showProgress帮助方法。
     *
     * @param message  String资源
     * @param delay    显示progress的延迟
     * @param listener listener
     * @see #showProgress(int, android.content.DialogInterface.OnCancelListener)
     */
    private void showProgressWithDelay(final String message, long delay, final DialogInterface.OnCancelListener listener) {
        // Only the latest task is kept; an earlier task that has not run yet is removed first.
        handler.removeCallbacks(delayTask);
        // Calls the two-argument showProgress, so the delayed dialog uses the tutor_dialog style.
        // showProgress then dismisses first, which also clears delayTask.
        delayTask = new Runnable() {
            @Override
            public void run() {
                showProgress(message, listener);
            }
        };
        handler.postDelayed(delayTask, delay);
    }

    /**
     * dismiss progressDialog if necessary.
     */
    public void dismissProgressDialog() {
        // Dismisses only while the dialog is showing and the fragment still has an activity and is
        // attached. Otherwise the reference is kept and a later show overwrites it.
        if (progressDialog != null && progressDialog.isShowing() && fragment.getActivity() != null && !fragment.isDetached()) {
            progressDialog.dismiss();
            progressDialog.hide();
            progressDialog = null;
        }

        // Also drops a queued delayed show, so a dismiss issued before the delay ends stops the
        // dialog from appearing.
        if (delayTask != null) {
            handler.removeCallbacks(delayTask, null);
            delayTask = null;
        }
    }
}
