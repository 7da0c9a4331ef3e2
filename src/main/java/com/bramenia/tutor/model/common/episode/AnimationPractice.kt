/*
 * Holds one student's animation practice record for an episode, with a star score out of a full
 * count and a raw status string that getStatus converts into the nested Status enum on each call.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

class AnimationPractice(
    val episodeId: Int,
    val studentId: Int,
    private val status: String?,
    val starCount: Double,
    val fullStarCount: Double,
    val openTimeMillis: Long
) : BaseData() {

    enum class Status(
        val status: String,
        val desc: String
    ) {
        /**
         * 未知
         */
        UNKNOWN("", ""),
        /**
         * 未完成
         */
        NOT_FINISHED("not_finished", "待完成"),
        /**
         * 完成了但是没批改
         */
        FINISHED("finished", "报告生成中"),
        /**
         * 批改完成
         */
        GRADED("graded", "已完成"),
        ;

        companion object {
            fun fromString(status: String?): Status {
                // Matching is exact and case-sensitive, so "Finished" or null falls back to
                // UNKNOWN.
                return values().firstOrNull { it.status == status } ?: UNKNOWN
            }
        }
    }

    fun getStatus(): Status = Status.fromString(status)
}
