/*
 * Holds a role-play task for an episode with entry URLs, a star score out of a full count, and a
 * raw status parsed by getStatus into the nested Status enum.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

class RolePlay constructor(
        val episodeId: Int,
        val entryUrl: String?,
        val protoEntryUrl: String?,
        private val status: String?,
        val starCount: Double,
        val fullStarCount: Double,
        val openTimeMillis: Long
) : BaseData() {

    enum class Status(
            val status: String
    ) {
        /**
         * 未知
         */
        UNKNOWN(""),
        /**
         * 未完成
         */
        NOT_FINISHED("not_finished"),
        /**
         * 已完成
         */
        FINISHED("finished"),
        ;

        companion object {
            fun fromString(status: String?): Status {
                // Comparison is case-sensitive; null, empty or unrecognised strings map to
                // UNKNOWN.
                return values().firstOrNull { it.status == status } ?: UNKNOWN
            }
        }
    }

    fun getStatus(): Status = Status.fromString(status)
}
