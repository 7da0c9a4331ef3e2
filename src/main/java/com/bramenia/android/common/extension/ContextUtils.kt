/*
 * Null-tolerant Context and Fragment helpers for the soft keyboard, dialogs, the clipboard and
 * call state. The keyboard helpers return quietly on a null context or view, fetch
 * InputMethodManager with a safe cast, and act on the view or its window token. The validity
 * checks treat an Activity as usable only while it is neither finishing nor destroyed.
 */
@file:JvmName("ContextUtils")

package com.bramenia.android.common.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.bramenia.android.uni.logger.InfraLogger

/**
 * 显示虚拟键盘
 */
fun Context?.showSoftKeyboard(view: View?) {
    if (this == null) {
        return
    }
    if (view == null) {
        return
    }
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, 0)
}

/**
 * 隐藏虚拟键盘
 */
fun Context?.hideSoftKeyboard(view: View?) {
    if (this == null) {
        return
    }
    if (view == null) {
        return
    }
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 切换虚拟键盘显示状态
 */
fun Context?.toggleSoftKeyboard(view: View?) {
    if (this == null) {
        return
    }
    if (view == null) {
        return
    }
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInputFromWindow(view.windowToken, 0, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 判断该[Context]对应的 Activity 是否仍可用于显示 Dialog
 */
fun Context?.isContextValidForDialog(): Boolean {
    // Only one ContextWrapper level is unwrapped; a wrapper whose base is not an Activity gives
    // false.
    val activity = when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext as? Activity
        else -> null
    }
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}

/**
 * 设置软键盘状态
 */
fun Fragment.setSoftInputMode(mode: Int) {
    if (isDetached) {
        return
    }
    activity?.window?.setSoftInputMode(mode)
}

/**
 * 复制字符串到剪贴板
 */
fun Context?.copy(text: String?): Boolean {
    // A null receiver or null text returns false before the clipboard is touched.
    val context = this?.applicationContext ?: return false
    if (text == null) {
        return false
    }
    try {
        // True only when a ClipboardManager was obtained and the clip was set; a SecurityException
        // is logged and gives false.
        return (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.apply { setPrimaryClip(ClipData.newPlainText(null, text)) }
                ?.let { true } ?: false
    } catch (e: SecurityException) {

        InfraLogger.error("/app/YFDAndroidCommon/copy/exception"){ exception(e) }

        return false
    }
}

/**
 * 判断是否处于通话状态
 */
fun Context.isInCall(): Boolean {
    // The hard cast throws if no TelephonyManager is returned.
    val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return manager.callState != TelephonyManager.CALL_STATE_IDLE
}

/**
 * 检查该[Context]是否可用
 */
fun Context?.isAvailable(): Boolean {
    // Non-Activity contexts count as available whenever they are non-null.
    return this != null && ((this as? Activity)?.run {
        !isFinishing && !isDestroyed
    } ?: true)
}
