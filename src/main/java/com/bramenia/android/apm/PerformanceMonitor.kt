/*
 * Static entry points for Java and Kotlin callers that forward each call to PerformanceMonitorReal
 * or RealtimeMonitorManager. Only init keeps state here: it stores the IApmInitialization before
 * starting the real setup.
 */
package com.bramenia.android.apm

import com.bramenia.android.apm.observer.PerformanceRealtimeMonitor
import com.bramenia.android.apm.realtime.RealtimeMonitorManager

object PerformanceMonitor {

    /**
     * Declared lateinit, so reading it before the first init call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apmInitialization: IApmInitialization

    @JvmOverloads
    @JvmStatic
    fun init(
        config: Configuration,
        apmInitialization: IApmInitialization = object : IApmInitialization {}
    ) {
        // Reassigned on every call, even when PerformanceMonitorReal ignores a repeat init or
        // skips setup because APM is disabled.
        this.apmInitialization = apmInitialization
        PerformanceMonitorReal.init(config)
    }

    /**
     * 添加用户自定义的参数，key value 均为String
     */
    @JvmStatic
    fun addExtraParam(key: String, value: String) {
        PerformanceMonitorReal.addExtraParam(key, value)
    }

    /**
     * 移除用户自定义参数
     */
    @JvmStatic
    fun removeExtraParam(key: String) {
        PerformanceMonitorReal.removeExtraParam(key)
    }

    /**
     * 一次性加入多个自定义参数
     */
    @JvmStatic
    fun addExtraParams(params: Map<String, String>) {
        PerformanceMonitorReal.addExtraParams(params)
    }

    /**
     * 实时监控
     */
    @JvmStatic
    fun addRealtimeMonitor(monitor: PerformanceRealtimeMonitor) {
        RealtimeMonitorManager.addMonitor(monitor)
    }

    @JvmStatic
    fun removeRealtimeMonitor(monitor: PerformanceRealtimeMonitor) {
        RealtimeMonitorManager.removeMonitor(monitor)
    }
}
