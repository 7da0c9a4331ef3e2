/*
 * Pairs an integer type with a payload typed Any, so the payload's shape is not fixed here.
 */
package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

data class ExtraInfo(val type: Int, val data: Any) : BaseData()
