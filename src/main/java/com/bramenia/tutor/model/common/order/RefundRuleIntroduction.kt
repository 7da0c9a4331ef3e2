/*
 * Groups the refund rule texts that LessonAdjustment references; detailItems defaults to an empty
 * list but may also be null.
 */
package com.bramenia.tutor.model.common.order

import com.vallenix.tutor.common.model.BaseData

data class RefundRuleIntroduction(
        val detailTitle: String = "",
        val desc: String = "",
        val detailItems: List<RefundRuleIntroductionItem>? = listOf(),
        val enableDetail: Boolean = false,
        val linkText: String = "",
        val multiSubjectDesc: String = ""
) : BaseData()
