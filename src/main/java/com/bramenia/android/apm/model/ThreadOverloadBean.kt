/*
 * Groups thread strings under a page name and timestamp; every field is required, with no
 * defaults.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class ThreadOverloadBean(
    val page: String,
    val threads: List<String>,
    val timestamp: Long
) : BaseData()
