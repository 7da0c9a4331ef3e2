package com.bramenia.tutor.module.model.misc

import com.vallenix.tutor.common.model.BaseData

/**
 * All four fields default to 0 or empty text, never null.
 */
data class DeliveryAddress(
        val id: Int = 0,
        val name: String = "",
        val phone: String = "",
        val address: String = ""
) : BaseData()
