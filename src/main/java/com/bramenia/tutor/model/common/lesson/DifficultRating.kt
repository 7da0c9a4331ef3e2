/*
 * Maps difficulty grade strings to numeric ratings, from SSS at 7 down to D at 1, with NONE at 0.
 */
package com.bramenia.tutor.model.common.lesson

enum class DifficultRating(private val difficult: String, val rating: Int) {

    /** 最难  */
    SSS("SSS", 7),
    SS("SS", 6),
    S("S", 5),
    A("A", 4),
    B("B", 3),
    C("C", 2),
    D("D", 1),
    NONE("", 0);

    companion object {

        /**
         * 通过value 获取对应的 rating 级别
         */
        @JvmStatic
        fun fromValue(value: String): DifficultRating {
            // Matches ignoring case in declaration order, so "ss" gives SS with rating 6; any text
            // matching no grade falls back to NONE.
            for (rating in values()) {
                if (rating.difficult.equals(value, ignoreCase = true)) {
                    return rating
                }
            }
            return NONE
        }
    }

}
