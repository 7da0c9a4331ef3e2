/*
 * Contract for address features: the fragment classes to show, argument Bundles for the list and
 * edit screens, and fetching a RegionTree.
 */
package com.bramenia.android.mediator.address

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.tutor.model.common.address.RegionTree
import com.bramenia.tutor.module.model.misc.DeliveryAddress

interface AddressService {
    val addressListFragmentClass: Class<out Fragment>

    val editAddressFragmentClass: Class<out Fragment>


    /**
     * The result is nullable, so callers must handle the case of no region data.
     */
    fun fetchAreaInfo(includeSp: Boolean, format: Boolean): RegionTree?

    fun createAddressListBundle(addressId: Int, fromPayment: Boolean, fromOrder: Boolean): Bundle

    fun createEditAddressBundle(address: DeliveryAddress?, needUpdateBatch: Boolean, fromDeliveryInfoPage: Boolean, orderDeliveriesString: String): Bundle

    /**
     * Shared argument keys and a result code for callers of these screens.
     */
    companion object {
        const val KEY_NEED_SYNCHRONIZED = "needSynchronized"
        const val RESULT_ADDRESS_LIST_EMPTY = 100
        const val ADDRESS = "address"
    }
}
