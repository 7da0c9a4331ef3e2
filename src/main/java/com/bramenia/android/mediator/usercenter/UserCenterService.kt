/*
 * Supplies a Fragment class, not an instance, and callers create the fragment themselves.
 */
package com.bramenia.android.mediator.usercenter

import androidx.fragment.app.Fragment

interface UserCenterService {
    /**
     * 我的
     */
    fun getMyUserCenterFragmentClass(): Class<out Fragment>
}
