/*
 * Holds whether express purchase is offered, plus a title and description that default to empty.
 */
package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

data class ExpressAvailability(
        /**
         * true: 支持快速购买;
         */
        val available: Boolean = true,

        val notAvailableTitle: String = "",
        val notAvailableDescription: String = ""
) : BaseData()
