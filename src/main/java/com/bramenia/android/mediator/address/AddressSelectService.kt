/*
 * Contract for launching an address-selection fragment with a request code.
 */
package com.bramenia.android.mediator.address

import androidx.fragment.app.Fragment

interface AddressSelectService {

    fun launchAddressSelectFragmentFromUserCenter(fragment: Fragment, requestCode: Int)

    /**
     * Entry points, each tagged with a fixed integer type.
     */
    enum class AddressEntrance(val type: Int) {
        FIRST_SET_FRAGMENT(1),
        RESET_HOME_DIALOG(2),
        RESET_USERCENTER_FRAGMENT(3),
    }
}
