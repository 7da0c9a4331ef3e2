/*
 * Records a named mark with a Long time and a flag; all fields have defaults.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class PastReplayMark(
        val name: String = "",
        val startPosition: Boolean = false,
        val time: Long = 0
) : BaseData()
