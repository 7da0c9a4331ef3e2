/*
 * Reads the SIM operator from the monitor's initialization object on every access.
 */
package com.bramenia.android.apm.network

import com.bramenia.android.apm.PerformanceMonitor

object InternalNetworkUtils {
    val simOperator: String get() = PerformanceMonitor.apmInitialization.getSimOperator()
}
