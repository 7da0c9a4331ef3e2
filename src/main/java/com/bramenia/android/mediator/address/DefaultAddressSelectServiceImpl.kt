/*
 * Fallback AddressSelectService whose launch call does nothing, so no fragment opens.
 */
package com.bramenia.android.mediator.address

import androidx.fragment.app.Fragment

class DefaultAddressSelectServiceImpl : AddressSelectService {

    override fun launchAddressSelectFragmentFromUserCenter(
        fragment: Fragment,
        requestCode: Int
    ) {
    }

}
