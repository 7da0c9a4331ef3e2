/*
 * Registers one high-importance notification channel with a fixed id and name, on Android O and
 * later only, since channels do not exist on earlier versions.
 */
package com.bramenia.android.leo.push.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.vallenix.megrez.parent.MainApplication

private const val CHANNEL_ID = "normal"
private const val CHANNEL_NAME = "常规推送"

fun createDefaultNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun createNotificationChannel(channelId: String, channelName: String, importance: Int){
    val channel = NotificationChannel(channelId, channelName, importance)
    // This uses the application singleton's context, so MainApplication.instance must be set
    // before this runs.
    val notificationManager: NotificationManager = MainApplication.instance.getSystemService(NotificationManager::class.java)
    notificationManager.createNotificationChannel(channel)
}
