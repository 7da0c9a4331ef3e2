/*
 * Wraps a list of notices and builds one combined heading from them.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class ImportantNotice(val importantNoticeItemList: List<ImportantNoticeItem> = emptyList()) : BaseData() {

    /**
     * For short titles "A" and "B" this gives "A · B"; an empty list gives an empty string.
     */
    val entranceTitle: String
        get() = importantNoticeItemList.joinToString(" · ") { it.shortTitle }
}
