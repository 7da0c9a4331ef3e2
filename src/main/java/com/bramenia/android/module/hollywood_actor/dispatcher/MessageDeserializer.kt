/*
 * Turns an incoming JSON object into a concrete Message subclass chosen by its type string. Types
 * it does not recognize fall back to UnknownMessage, and any failure reaches the caller as a
 * JsonParseException.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zensazo.android.common.json.JsonMapper

import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<Message> {
    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): Message {
        return try {
            // A non-object element or a missing type field throws here and is wrapped below; for
            // example, {"type":"Close"} yields a CloseMessage.
            when (json.asJsonObject.get("type").asString) {
                TYPE_ROOM_COMMAND -> {
                    JsonMapper.parseJsonObject(json, RoomCommandMessage::class.java)
                }
                TYPE_CLEAR_URL_INTERCEPT,
                TYPE_SET_URL_INTERCEPT -> {
                    JsonMapper.parseJsonObject(json, HttpResponseMessage::class.java)
                }
                TYPE_CLOSE -> {
                    JsonMapper.parseJsonObject(json, CloseMessage::class.java)
                }
                TYPE_COMMAND_MODIFIER -> {
                    JsonMapper.parseJsonObject(json, CommandModifierMessage::class.java)
                }
                else -> {
                    JsonMapper.parseJsonObject(json, UnknownMessage::class.java)
                }
            }
        } catch (e: Throwable) {
            // Every Throwable is wrapped, so callers see one exception type for any parse failure.
            throw JsonParseException(e)
        }
    }
}
