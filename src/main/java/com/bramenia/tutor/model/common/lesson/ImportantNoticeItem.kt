/*
 * Holds one notice's full title, the short title used in combined headings, and its content.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class ImportantNoticeItem(val title: String = "",
                               val shortTitle: String = "",
                               val content: String = "") : BaseData()
