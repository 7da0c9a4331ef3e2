/*
 * Describes a pre-class study item: a raw status string parsed into StudentPrestudyStatus, plus
 * report and exercise entry strings where a non-empty proto variant takes priority over the plain
 * one.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * 课前预学
 */
open class PreStudy(
        private val status: String?,
        private val reportEntry: String?,
        private val reportProtoEntry: String?,
        private val exerciseEntry: String?,
        private val exerciseProtoEntry: String?
) : BaseData() {
    enum class StudentPrestudyStatus constructor(
            val statusName: String,
            val desc: String
    ) {
        /**
         * 未知
         */
        UNKNOWN("", ""),
        /**
         * 未完成
         */
        NOT_FINISHED("notFinished", "待完成"),
        /**
         * 完成了但是没批改
         */
        FINISHED("finished", "待批改"),
        /**
         * 批改完成
         */
        GRADED("graded", "已完成"),
        /**
         * 过期了但是没完成
         */
        EXPIRED("expired", "逾期未完成"),
        /**
         * 未开放
         */
        NOT_OPEN("notOpened", "尚未开放"),
        /**
         * 错误，未布置内容
         */
        ERROR("error", "预习异常，未布置内容")
        ;

        companion object {
            fun fromString(status: String?): StudentPrestudyStatus {
                // Matching ignores case, so "NOTOPENED" resolves to NOT_OPEN; null or unmatched
                // input yields UNKNOWN.
                return values().firstOrNull { it.statusName.equals(status, true) } ?: UNKNOWN
            }
        }
    }

    /**
     * Treats both ERROR and NOT_OPEN as error states; each getStatus call parses the string again.
     */
    fun isError() = getStatus() == StudentPrestudyStatus.ERROR || getStatus() == StudentPrestudyStatus.NOT_OPEN
    fun getStatus(): StudentPrestudyStatus = StudentPrestudyStatus.fromString(status)
    val exerciseEntryUri: String?
        get() = if (this.exerciseProtoEntry.isNullOrEmpty()) this.exerciseEntry else this.exerciseProtoEntry
    val reportEntryUri: String?
        get() = if (this.reportProtoEntry.isNullOrEmpty()) this.reportEntry else this.reportProtoEntry
}
