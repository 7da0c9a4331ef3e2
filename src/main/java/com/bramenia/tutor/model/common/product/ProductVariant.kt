/*
 * Pairs a productId with a variantId; neither has a default, so both must be given.
 */
package com.bramenia.tutor.model.common.product

import com.vallenix.tutor.common.model.BaseData

data class ProductVariant(
    val productId: Int,
    val variantId: Int
): BaseData()
