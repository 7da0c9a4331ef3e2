package com.bramenia.tutor.model.common.player

import com.vallenix.tutor.common.model.BaseData

data class TranscodedVideoExplainInfo(val curQuestionId: Int = 0,
                                      val markTimeMsList: List<Long> = emptyList(),
                                      val markImageUrls: List<String> = emptyList(),
                                      val questionIds: List<Int> = emptyList()) : BaseData() {
    /**
     * Relies on both lists having matching order; a question without a mark time gives 0, the
     * start of the video.
     */
    fun getCurrentQuestionMarkTime(): Long = markTimeMsList.getOrElse(questionIds.indexOf(curQuestionId)) { 0L }
}
