/*
 * Distinct integer IDs for the upgrade and screen-record notifications.
 */
package com.bramenia.android.common.notification

const val UPGRADE_NOTIFICATION_ID = 101

const val SCREEN_RECORD_NOTIFICATION_ID = 102
