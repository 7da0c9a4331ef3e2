/*
 * Holds an assessment entry point's texts and raw status string, and derives from them the link to
 * open, a status-specific label and the typed status.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.android.common.util.ResUtils
import com.bramenia.tutor.model.R

data class AssessmentEntrance(

        /**
         * 获取测试入口状态
         */
        private val status: String = "",
        val warnMsg: String = "",
        val subTitle: String = "",
        val title: String = "",
        val assessmentEntry: String = "",
        val assessmentProtoEntry: String = "") : BaseData() {

    /**
     * The proto entry wins whenever it is non-empty; otherwise assessmentEntry is used, so both
     * empty yields an empty string.
     */
    val entrance: String
        get() = if (assessmentProtoEntry.isEmpty()) assessmentEntry else assessmentProtoEntry

    /**
     * Only fail and enteredAfterAssessment get their own strings; any other status, including
     * empty or unknown, shows the book-now text.
     */
    val descForStatus: String
        get() = if (status == EntranceStatus.FAIL.value) ResUtils.getString(R.string.tutor_assessment_fail) else if (status == EntranceStatus.ENTERED_AFTER_ASSESSMENT.value) ResUtils.getString(R.string.tutor_book_after_assessment) else ResUtils.getString(R.string.tutor_book_now)

    fun getStatus(): EntranceStatus {
        return EntranceStatus.fromValue(status)
    }

}
