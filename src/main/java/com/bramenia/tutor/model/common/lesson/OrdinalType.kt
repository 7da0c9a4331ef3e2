/*
 * Defines the ordinal types a section can carry, each pairing a lowercase wire value with prefix
 * and suffix strings. fromString maps text to a constant, and the nested Deserializer hands Gson
 * that lookup for incoming JSON.
 */
package com.bramenia.tutor.model.common.lesson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

enum class OrdinalType(
        val value: String,
        val prefix: String,
        val suffix: String
) {
    @SerializedName("default")
    DEFAULT("default", "", ""),
    @SerializedName("day")
    DAY("day", "第", "天"),
    @SerializedName("week")
    WEEK("week", "第", "周");

    companion object {
        /**
         * Compares case-insensitively, so "Week" yields WEEK. Unmatched text, including an empty
         * string, falls back to DEFAULT instead of throwing.
         */
        fun fromString(text: String): OrdinalType {
            return OrdinalType.values().find {
                it.value.equals(text, true)
            } ?: DEFAULT
        }

        /**
         * Reads the element as a string and passes it to fromString, so any unrecognized value
         * decodes as DEFAULT.
         */
        class Deserializer : JsonDeserializer<OrdinalType> {
            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OrdinalType {
                return fromString(json.asString)
            }
        }
    }
}
