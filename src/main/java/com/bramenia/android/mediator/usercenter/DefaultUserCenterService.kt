/*
 * Fallback UserCenterService that returns the base Fragment class, so an instance of it is a blank
 * screen.
 */
package com.bramenia.android.mediator.usercenter

import androidx.fragment.app.Fragment

class DefaultUserCenterService : UserCenterService {
    override fun getMyUserCenterFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }
}
