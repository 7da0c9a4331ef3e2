/*
 * Placeholder AddressService that returns inert values: plain Fragment classes, no region tree and
 * empty Bundles, so callers can run without a real address feature.
 */
package com.bramenia.android.mediator.address

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.tutor.model.common.address.RegionTree
import com.bramenia.tutor.module.model.misc.DeliveryAddress

class DefaultAddressService() : AddressService {

    /**
     * Both class getters give the base Fragment, which shows no address UI.
     */
    override val addressListFragmentClass: Class<out Fragment>
        get() = Fragment::class.java

    override val editAddressFragmentClass: Class<out Fragment>
        get() = Fragment::class.java

    override fun fetchAreaInfo(
        includeSp: Boolean,
        format: Boolean
    ): RegionTree? {
        return null
    }

    /**
     * The arguments are ignored, and each call returns a new empty Bundle.
     */
    override fun createAddressListBundle(
        addressId: Int,
        fromPayment: Boolean,
        fromOrder: Boolean
    ): Bundle {
        return Bundle()
    }

    override fun createEditAddressBundle(
        address: DeliveryAddress?,
        needUpdateBatch: Boolean,
        fromDeliveryInfoPage: Boolean,
        orderDeliveriesString: String
    ): Bundle {
        return Bundle()
    }
}
