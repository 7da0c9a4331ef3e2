package com.bramenia.tutor.model.common.player

import com.vallenix.tutor.common.model.BaseData

data class TranscodedVideoExplainInfo(val curQuestionId: Int = 0,
                                      val markTimeMsList: List<Long> = emptyList(),
                                      val markImageUrls: List<String> = emptyList(),
                                      val questionIds: List<Int> = emptyList()) : BaseData() {
    /**
     * If curQuestionId is not in questionIds, indexOf returns -1 and this throws; it also relies
     * on both lists having matching order.
     */
    fun getCurrentQuestionMarkTime(): Long = markTimeMsList[questionIds.indexOf(curQuestionId)]
}
