/*
 * Base click listener that passes a click to onSingleClick only when more than clickInterval
 * milliseconds (default 1500) have passed since the last accepted click; quicker clicks go to
 * onFastClick, which is empty.
 */
package com.bramenia.android.common.util

import android.view.View

abstract class OnClickListenerNotFast @JvmOverloads constructor(private val clickInterval: Long = 1500) : View.OnClickListener {

    private var lastClickTime: Long = 0

    protected abstract fun onSingleClick(v: View)

    protected fun onFastClick() {
        // 快速点击事件 留待使用
    }

    final override fun onClick(v: View) {
        if (isFastClick()) {
            onFastClick()
        } else {
            onSingleClick(v)
        }
    }

    private fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With interval 1500, an accepted click at 10000, and another click at 11200: the gap of
        // 1200 is not over 1500, so the click is fast and lastClickTime stays 10000.
        return if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime
            false
        } else {
            true
        }
    }
}
