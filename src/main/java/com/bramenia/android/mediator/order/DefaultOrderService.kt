/*
 * Implements OrderService with fixed results: no URIs, an empty fragment name, the plain Fragment
 * class and a new Fragment instance, a new empty Bundle, a TransferUrlInfo built with no
 * arguments, and false for the transfer-list check. It keeps no state, so its members can be
 * called in any order.
 */
package com.bramenia.android.mediator.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.order.LessonAdjustment
import com.bramenia.tutor.model.common.order.TransferUrlInfo

internal class DefaultOrderService : OrderService {
    override val uris: List<TutorUri>
        get() = listOf()

    override val tutorUris: List<TutorUri>
        get() = listOf()

    override val orderListFragmentName: String
        get() = ""

    override val orderListFragmentClass: Class<out Fragment>
        get() = Fragment::class.java

    override fun createOrderListFragment(): Fragment {
        return Fragment()
    }

    override fun createTransferListBundle(): Bundle {
        return Bundle()
    }

    /**
     * Ignores all three arguments and builds a new TransferUrlInfo on every call.
     */
    override suspend fun getTransferUrlInfo(adjustment: LessonAdjustment, transferSource: Int, orderId: Int): TransferUrlInfo {
        return TransferUrlInfo()
    }

    override fun fromTransferList(transferSource: Int): Boolean {
        return false
    }
}
