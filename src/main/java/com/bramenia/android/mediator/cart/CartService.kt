/*
 * Cart operations contract covering routes, item count, add, remove, clear and summary refresh.
 */
package com.bramenia.android.mediator.cart

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

interface CartService {
    val uris: List<TutorUri>
    val count: Int
    fun addToCart(productId: Int, variantId: Int)
    fun clear()
    fun updateSummary()

    /**
     * This has an empty default body, so implementers may skip it, and then neither callback
     * fires.
     */
    fun requestAddToCart(fragment: Fragment, productVariants: List<Pair<Int, Int>>, onSuccess: () -> Unit, onError: (dialogMessageGravity: Int) -> Unit) { }
    fun removeFromCart(productId: Int, variantId: Int)
}
