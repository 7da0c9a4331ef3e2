@file:JvmName("ActivityUtils")

package com.bramenia.android.common.extension

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Listen current window soft-keyboard visible state changes.
 *
 * @param listener SoftKey-board visible state change listener.
 */
fun Activity.addOnSoftKeyBoardVisibleChangedListener(listener: (visible: Boolean) -> Unit) {
    // Snapshot the state at registration so only later changes reach the listener, not the initial
    // state.
    var currentVisible: Boolean = keyboardVisible
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
        if (currentVisible != keyboardVisible) {
            // Flipping is enough because the check above proves the state differs from the last
            // reported one.
            currentVisible = !currentVisible
            listener(currentVisible)
        }
    }
}

/**
 * A one-time listener called when the visible state of the soft keyboard changes.
 * The listener removes itself after the first change.
 * @param block the block to be executed once the keyboard visibility changes.
 */
fun Activity.onceSoftKeyboardVisibleChanged(block: (visible: Boolean) -> Unit) {
    var currentVisible: Boolean = keyboardVisible
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (currentVisible != keyboardVisible) {
                currentVisible = !currentVisible
                block(currentVisible)
                // Removed only after a real change; layouts without a change keep the listener
                // registered.
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Whether the soft keyboard is visible: the visible display frame takes less than 80% of the decor view height.
 */
val Activity.keyboardVisible: Boolean
    get() {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: a 1920 px decor view showing 1200 px gives 0.625, below 0.8, so the keyboard
        // counts as visible.
        return (rect.bottom - rect.top).toDouble() / window.decorView.height < 0.8
    }
