/*
 * Incoming message variant that the deserializer builds for the Close type.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class CloseMessage(type: String) : Message(type)
