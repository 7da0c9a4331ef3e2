/*
 * Supplies a LoginService that does nothing: it registers no routes, performs no login checks and
 * never invokes the callbacks it is given.
 */
package com.bramenia.android.mediator.login

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri

class DefaultLoginService : LoginService {

    override val uris: List<TutorUri> = emptyList()

    override fun checkLogin(fragment: Fragment) {
    }

    override fun canPerformQuickLogin(): Boolean {
        // Returning false reports quick login as unavailable.
        return false
    }

    override fun checkIfLaunchLogin(
        fragment: Fragment,
        entry: MarketingLoginEntry,
        canLaunchLogin: () -> Boolean,
        doAfter: (() -> Unit)?
    ) {
    }

    /**
     * Neither onSuccess nor onError is called, so any caller waiting on one will not continue.
     */
    override fun loginWithSmsCode(
        fragment: Fragment,
        phoneNumber: String,
        smsCode: String,
        onSuccess: () -> Unit,
        onError: (code: Int) -> Unit
    ) {
    }
}
