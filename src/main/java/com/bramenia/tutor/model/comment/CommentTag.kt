/*
 * A comment tag whose raw rate string stays private and is exposed only as a parsed
 * CommentRateType.
 */
package com.bramenia.tutor.model.comment

import com.vallenix.tutor.common.model.BaseData

data class CommentTag(val id: Int = 0,
                      val name: String = "",
                      private val rate: String = ""
) : BaseData() {
    fun getRateType(): CommentRateType {
        return CommentRateType.fromStr(rate)
    }
}
