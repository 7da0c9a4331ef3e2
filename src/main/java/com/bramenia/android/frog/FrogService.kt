/*
 * Bound Android service whose IFrogClient binder forwards each call to the Frog singleton, so
 * other components can log data, flush, and open or close sessions.
 */
package com.bramenia.android.frog

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bramenia.android.frog.model.FrogData

/**
 * Subclass of [Service] which uses [IFrogClient.Stub] for [onBind].
 */
class FrogService: Service() {
    /**
     * Null arguments that arrive over the binder are dropped silently and never reach Frog.
     */
    private val frogClient = object : IFrogClient.Stub() {
        override fun send(data: FrogData?) {
            if (data == null) return
            Frog.log(data)
        }

        override fun flush() {
            Frog.flush()
        }

        override fun beginSession(sessionName: String?) {
            if (sessionName == null) return
            Frog.beginSession(sessionName)
        }

        override fun endSession(sessionName: String?) {
            if (sessionName == null) return
            Frog.endSession(sessionName)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return frogClient
    }
}
