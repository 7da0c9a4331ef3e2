/*
 * Callbacks for startup costs; the default empty bodies let implementers override only the events
 * they need.
 */
package com.bramenia.android.apm.tracer

import android.app.Activity
import androidx.annotation.Keep

@Keep
interface TraceEvent {

    /**
     * 应用启动结束（attachBaseContext）
     */
    fun appStartupCosts(costs: Long) {}

    /**
     * 页面启动耗时
     */
    fun activityStartCosts(activity: Activity, costs: Long) {}
}
