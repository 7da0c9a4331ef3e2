/*
 * Carries one exercise entry as a single string that has a default.
 */
package com.bramenia.tutor.model.common.littleteacher

import com.vallenix.tutor.common.model.BaseData

data class ExerciseEntry(
    val protoEntry: String = ""
) : BaseData()
