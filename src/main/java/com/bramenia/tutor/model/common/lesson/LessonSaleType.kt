/*
 * Parses a sale type string into DEFAULT or TEAM.
 */
package com.bramenia.tutor.model.common.lesson

enum class LessonSaleType(val value: String) {

    DEFAULT("default"),
    TEAM("team");

    companion object {

        fun fromString(text: String?): LessonSaleType {
            for (type in LessonSaleType.values()) {
                // Matching ignores case, so "TEAM" gives TEAM, while null or any unknown text
                // falls back to DEFAULT.
                if (type.value.equals(text, ignoreCase = true)) {
                    return type
                }
            }
            return DEFAULT
        }
    }

}
