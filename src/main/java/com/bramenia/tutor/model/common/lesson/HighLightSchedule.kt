/*
 * Pairs a schedule description with a flag saying whether to highlight it.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class HighLightSchedule(val desc: String = "",
                             val highLight: Boolean = false) : BaseData()
