/*
 * Reports how long the app stays in the foreground. Setup subscribes one observer to the app-state
 * observable. The observer records a start time when the app comes to the foreground. On the next
 * move to the background it logs the elapsed milliseconds as a usetime event through Frog. The
 * observer is kept in a field so that dispose can later unsubscribe that same instance from the
 * observable obtained for the given application.
 */
package com.bramenia.android.frog.predefined

import android.app.Application
import com.bramenia.android.app.state.observable.AppStateObservable
import com.bramenia.android.app.state.observable.AppStateObserver
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.model.FrogData

/**
 * predefined logs
 */
internal object PredefinedLogs {

    /**
     * setup predefined logs
     * @param application the application
     * @param productId the frog product id
     * @param appVersion version of the current app
     */
    fun setup(application: Application, productId: Int, appVersion: String?) {
        initAppUseTimeStats(application, productId, appVersion)
    }

    /**
     * dispose predefined logs if need
     * @param application the application
     */
    fun dispose(application: Application) {
        disposeAppUseTimeStats(application)
    }

    // 应用使用时长上报统计
    // `/usetime/application/duration`

    private const val EVENT_URL_USE_TIME = "/usetime/application/duration"
    private const val EVENT_ID_USE_TIME = 1L
    private const val EVENT_ACTION_USE_TIME = "usetime"

    private var appStateObserver: AppStateObserver? = null

    private fun initAppUseTimeStats(application: Application, productId: Int, appVersion: String?) {
        val observer = object : AppStateObserver {
            // Minus one means no foreground period is open; a background change seen in that state
            // logs nothing.
            private var startTime: Long = -1L

            override fun onAppForegroundStateChanged(isForeground: Boolean) {
                if (isForeground) {
                    startTime = System.currentTimeMillis()
                } else if (startTime > 0) {
                    val duration = System.currentTimeMillis() - startTime
                    startTime = -1L
                    logUseTime(duration)
                }
            }

            private fun logUseTime(duration: Long) {
                val data = FrogData(
                    productId, appVersion ?: "",
                    url = EVENT_URL_USE_TIME, eventId = EVENT_ID_USE_TIME,
                    customExtends = emptyMap()
                )
                data.eventAction = EVENT_ACTION_USE_TIME
                data.duration = duration
                Frog.log(data)
            }
        }
        AppStateObservable.getInstance(application).subscribe(observer)
        appStateObserver = observer
    }

    private fun disposeAppUseTimeStats(application: Application) {
        appStateObserver?.let { observer ->
            AppStateObservable.getInstance(application).unsubscribe(observer)
        }
    }

}
