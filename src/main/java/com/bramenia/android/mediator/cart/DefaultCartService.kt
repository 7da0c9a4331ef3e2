/*
 * Fallback CartService with no URIs and a count fixed at zero, where every operation is a no-op.
 */
package com.bramenia.android.mediator.cart

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

/**
 * It keeps the interface's empty requestAddToCart.
 */
class DefaultCartService : CartService {
    override val uris: List<TutorUri> = emptyList()

    override val count: Int = 0

    override fun addToCart(productId: Int, variantId: Int) {
    }

    override fun removeFromCart(productId: Int, variantId: Int) {
    }

    override fun clear() = Unit

    override fun updateSummary() = Unit
}
