/*
 * Registers notification channels and posts notifications. On API 26 and up, the constructor
 * creates the given channels plus a default one, skipping any id the system already has, so
 * building it again adds nothing new. notify rebuilds a notification that lacks a channel id so
 * that it uses the default channel.
 */
package com.bramenia.android.common.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.bramenia.android.common.R

class NotificationHelper(private val channels: List<NotificationChannel>, private val context: Context) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannels()
    }

    /**
     * Create missing Channels in Notification System
     */
    private fun createChannels() {
        // The default channel's id and name come from string resources, and it is added after the
        // caller's channels.
        val allChannels = channels.plus(createDefaultChannel())
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // toList finishes every lookup before any creation, so two list entries with the same new
        // id both pass the filter.
        allChannels.listIterator()
                .asSequence()
                .filter { notificationManager.getNotificationChannel(it.id) == null }
                .toList()
                .forEach {
                    notificationManager.createNotificationChannel(it)
                }
    }

    private fun createDefaultChannel() = NotificationChannel(
            context.getString(R.string.tutor_common_notification_channel_id_default),
            context.getString(R.string.tutor_common_notification_channel_name_default),
            NotificationManager.IMPORTANCE_DEFAULT
    ).apply {
        enableVibration(true)
        enableLights(true)
    }

    fun notify(id: Int, notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification.channelId.isNullOrBlank()) {
            // The missing id is reported through AssertUtils, and the notification is still posted
            // afterwards.
            AssertUtils.assertOnlyOnTest(false, "Notification must have a channel id")
            // recoverBuilder rebuilds a builder from the finished notification, so only the
            // channel id changes.
            Notification.Builder.recoverBuilder(context, notification).setChannelId(context.getString(R.string.tutor_common_notification_channel_id_default)).build().also {
                notificationManager.notify(id, it)
                // Returning here keeps the original, channel-less notification from also being
                // posted below.
                return
            }
        }
        notificationManager.notify(id, notification)
    }
}
