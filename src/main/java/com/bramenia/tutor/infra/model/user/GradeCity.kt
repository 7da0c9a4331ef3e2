/*
 * Pairs a grade with a city as one data value.
 */
package com.bramenia.tutor.infra.model.user

import com.vallenix.tutor.common.model.BaseData

data class GradeCity(
        val grade: Grade,
        val city: City
) : BaseData()
