/*
 * Type strings that the deserializer matches against each incoming message's type field to pick
 * its class.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

const val TYPE_CLOSE = "Close"
const val TYPE_CLEAR_URL_INTERCEPT = "ClearUrlIntercept"
const val TYPE_SET_URL_INTERCEPT = "SetUrlIntercept"
const val TYPE_COMMAND_MODIFIER = "SetRoomCommandModifier"
const val TYPE_ROOM_COMMAND = "RoomCommand"
