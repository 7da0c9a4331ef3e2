/*
 * Holds a page name and its cost value, both defaulting to empty or zero.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class ActivitySpeedBean(
    val page: String = "",
    val costs: Long = 0L
): BaseData()
