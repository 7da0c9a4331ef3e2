package com.bramenia.android.module.hollywood_actor.connector

/**
 * The user the app runs for, sent after the client info.
 */
class UserContextPayload(val userId: Int) : Payload()
