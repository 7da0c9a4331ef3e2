/*
 * Fallback PrivacyService reporting every agreement flag as false.
 */
package com.bramenia.android.mediator.privacy

import androidx.fragment.app.FragmentActivity

/**
 * What: PrivacyService的默认实现
 */
class DefaultPrivacyService : PrivacyService {
    override val isPrivacyPolicyAgreed = false
    override val isTouristPolicyAgreed = false
    /**
     * Overridden with a constant, so it no longer follows isTouristPolicyAgreed.
     */
    override val couldUseTouristMod = false

    /**
     * The body is empty, so the callback is never invoked.
     */
    override fun checkPrivacy(activity: FragmentActivity, callback: (isTouristMod: Boolean, hasPermission: Boolean) -> Unit) {
    }
}
