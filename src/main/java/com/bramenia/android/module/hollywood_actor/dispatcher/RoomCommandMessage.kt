/*
 * Incoming RoomCommand message that carries the command name and its arguments.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class RoomCommandMessage(type: String, val payload: CommandPayload) :
    Message(type)
