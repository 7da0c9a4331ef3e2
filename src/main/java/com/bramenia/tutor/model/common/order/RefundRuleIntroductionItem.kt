/*
 * Holds one title and content pair; both are nullable and default to null.
 */
package com.bramenia.tutor.model.common.order

import com.vallenix.tutor.common.model.BaseData

data class RefundRuleIntroductionItem(
        val title: String? = null,
        val content: String? = null
) : BaseData()
