/*
 * Carries a description, a jump link and an entry for one list item, all defaulting to empty.
 */
package com.bramenia.tutor.model.common.lesson

data class AssessmentItem (
    /** 描述  */
    val desc: String = "",
    /** 跳转链接  */
    val url: String = "",
    /** 跳转入口  */
    val entry: String = ""
): BaseListItem()
