/*
 * Incoming message whose JSON payload field holds a command modifier.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.google.gson.annotations.SerializedName

class CommandModifierMessage(type: String, @SerializedName("payload") val modifier: CommandModifier) :
    Message(type)
