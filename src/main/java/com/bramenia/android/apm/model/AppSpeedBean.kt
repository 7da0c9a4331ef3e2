/*
 * Holds a single cost value that defaults to zero and extends BaseData.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class AppSpeedBean(
    val costs: Long = 0L
): BaseData()
