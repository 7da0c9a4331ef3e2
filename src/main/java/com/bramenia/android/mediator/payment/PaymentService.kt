/*
 * Declares the payment module hooks: a route list, setup with qqAppId and wxAppId, an alert that
 * continues through a callback, and builders that pair a payment fragment class with its argument
 * Bundle. Each builder defaults to the plain Fragment class and an empty Bundle, so an implementer
 * overrides only the flows it supports.
 */
package com.bramenia.android.mediator.payment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri
import java.io.Serializable

interface PaymentService {

    val uris: List<TutorUri>

    fun init(qqAppId: String, wxAppId: String)

    fun alertExpressAvailability(activity: Activity, title: String, rawDesc: String, positiveHint: String, continueCallback: () -> Unit)


    fun earnestPaymentFragmentClassToBundle(
        openOrderId: Int,
        newOrderItemId: Int,
        shouldNotCancelWhenBack: Boolean = false,
        from: FromType = FromType.OTHER
    ): Pair<Class<out Fragment>, Bundle> {
        return Fragment::class.java to Bundle()
    }

    /**
     * Unlike the other id-based builders, from defaults to NATIVE_TRANSFER rather than OTHER.
     */
    fun spreadPaymentFragmentClassToBundle(
        openOrderId: Int,
        newOrderItemId: Int,
        shouldNotCancelWhenBack: Boolean = false,
        from: FromType = FromType.NATIVE_TRANSFER
    ): Pair<Class<out Fragment>, Bundle> {
        return Fragment::class.java to Bundle()
    }

    /**
     * This overload takes the whole order as a Serializable and gives no default for
     * shouldNotCancelWhenBack. The Int overload below takes ids.
     */
    fun lessonPaymentFragmentClassToBundle(
        openOrder: Serializable,
        shouldNotCancelWhenBack: Boolean
    ): Pair<Class<out Fragment>, Bundle> {
        return Fragment::class.java to Bundle()
    }

    fun lessonPaymentFragmentClassToBundle(
        openOrderId: Int,
        newOrderItemId: Int,
        shouldNotCancelWhenBack: Boolean = false,
        from: FromType = FromType.OTHER
    ): Pair<Class<out Fragment>, Bundle> {
        return Fragment::class.java to Bundle()
    }

    fun transferSpreadPaymentFragmentClassToBundle(
        openOrderId: Int,
        newOrderItemId: Int,
        shouldNotCancelWhenBack: Boolean = false,
        from: FromType = FromType.OTHER
    ): Pair<Class<out Fragment>, Bundle> {
        return Fragment::class.java to Bundle()
    }

    /**
     * Tells a builder where the payment flow started.
     */
    enum class FromType {
        ORDER_LIST,
        NATIVE_TRANSFER,
        WEB,
        OTHER
    }

}
