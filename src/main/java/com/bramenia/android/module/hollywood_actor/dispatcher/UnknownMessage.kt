/*
 * Fallback message for any type the deserializer does not recognize.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class UnknownMessage(type: String) : Message(type)
