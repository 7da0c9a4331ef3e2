/*
 * Declares the login operations a module can provide: route registration, login checks, SMS-code
 * login reported through success or error callbacks, and a login launch tied to a marketing entry.
 */
package com.bramenia.android.mediator.login

import androidx.fragment.app.Fragment
import com.bramenia.android.mediator.router.TutorUri

interface LoginService {
    val uris: List<TutorUri>

    fun checkLogin(fragment: Fragment)

    fun canPerformQuickLogin(): Boolean

    fun loginWithSmsCode(
        fragment: Fragment,
        phoneNumber: String,
        smsCode: String,
        onSuccess: () -> Unit,
        onError: (code: Int) -> Unit
    )

    fun checkIfLaunchLogin(
        fragment: Fragment,
        entry: MarketingLoginEntry,
        canLaunchLogin: () -> Boolean,
        doAfter: (() -> Unit)? = null
    )
}
