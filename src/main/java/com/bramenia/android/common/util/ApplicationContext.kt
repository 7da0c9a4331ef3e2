package com.bramenia.android.common.util

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object ApplicationContext {
    /**
     * Uses the app-wide context from ApplicationHelper.getInstance so the broadcast stays within this process.
     */
    fun sendLocalBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(ApplicationHelper.getInstance()).sendBroadcast(intent)
    }
}
