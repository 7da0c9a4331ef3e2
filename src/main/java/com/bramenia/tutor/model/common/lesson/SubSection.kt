/*
 * Describes one sub-section with an optional ordinal, names, schedule strings, highlighted
 * schedules and display labels, and every field defaults to null.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.model.common.DisplayLabel

data class SubSection(
        val ordinal: Int? = null,
        val name: String? = null,
        val subName: String? = null,
        val items: List<SubSection>? = null,
        val schedules: List<String>? = null,
        val highLightSchedules: List<HighLightSchedule>? = null,
        val displayLabels: List<DisplayLabel>? = null
) : BaseData()
