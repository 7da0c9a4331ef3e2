/*
 * Gives OkHttp a listener for each call, built by CallEventListenerFactory around a callback that
 * receives a call record. The callback reports that record and pushes it to realtime monitors when
 * HTTP monitoring is on and the host is not blacklisted. Separately, it starts network diagnosis
 * for records with state code 0.
 */
package com.bramenia.android.apm.network.okhttp

import android.net.Uri
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.network.NetDiagnosisManager
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.NetworkReporter
import com.bramenia.android.common.helper.NetworkHelper
import okhttp3.Call
import okhttp3.EventListener

/**
 * 入口类
 */
class EventListenerFactory : EventListener.Factory {

    private val callEventListenerFactory = CallEventListenerFactory {
        // A URL without a host gives an empty string, which is still checked against the
        // blacklist.
        val host = Uri.parse(it.requestUrl).host ?: ""
        if (GlobalContext.isHttpEnable && !GlobalContext.isNetMonitorBlacklist(host)) {
            // 上报请求数据
            NetworkReporter.reportCallInfo(it)
            // 实时监控数据推送
            RealtimeMonitorManager.onHttpMonitor(it)
        }
        // This check does not depend on the branch above, so a blacklisted host can still be
        // diagnosed.
        if (GlobalContext.isDiagnosisEnable && it.stateCode == 0 && NetworkHelper.isNetworkAvailable()) {
            // 触发网络诊断
            NetDiagnosisManager.diagnosis(it)
        }
    }

    override fun create(call: Call): EventListener {
        // The flags are read for each new call. When both are off, the call gets
        // EventListener.NONE and no tracking.
        return if (!GlobalContext.isHttpEnable && !GlobalContext.isDiagnosisEnable) {
            EventListener.NONE
        } else {
            callEventListenerFactory.create(call)
        }
    }

}
