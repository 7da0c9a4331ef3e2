/*
 * Two jam kinds, each keyed by a string value.
 */
package com.bramenia.tutor.model.common.episode.agenda

enum class JamType constructor(val value: String) {
    GIFTPACK("giftPack"), NORMAL("normal");

    companion object {
        @JvmStatic
        fun fromString(value: String?): JamType {
            // Case-insensitive; null or unknown input defaults to NORMAL.
            return values().firstOrNull { value.equals(it.value, true) } ?: NORMAL
        }
    }
}
