package com.vallenix.megrez.parent

import androidx.fragment.app.FragmentActivity
import com.bramenia.android.mediator.TutorMediator
import com.bramenia.android.mediator.privacy.PrivacyService

/**
 * The app's privacy service: it answers from the consent that [MainApplication.grantPrivacyConsent]
 * stored (the policy dialog itself is shown by JS).
 */
internal class AppPrivacyService(private val app: MainApplication) : PrivacyService {
    override val isPrivacyPolicyAgreed: Boolean
        get() = app.hasPrivacyConsent()
    /**
     * Tourist mode is never on, and checkPrivacy reports false for it as well.
     */
    override val isTouristPolicyAgreed = false

    /**
     * Nothing is shown here; the callback runs at once on the caller's thread with the stored
     * consent.
     */
    override fun checkPrivacy(activity: FragmentActivity, callback: (isTouristMod: Boolean, hasPermission: Boolean) -> Unit) {
        callback(false, isPrivacyPolicyAgreed)
    }
}

/**
 * Registers the app's services with the mediator.
 */
internal fun MainApplication.startTutor() {
    TutorMediator.registerServiceImpl(PrivacyService::class.java, AppPrivacyService(this))
}
