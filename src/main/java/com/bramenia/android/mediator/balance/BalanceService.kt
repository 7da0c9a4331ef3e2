/*
 * Contract exposing router URIs, the balance fragment's class and a factory for a new instance.
 */
package com.bramenia.android.mediator.balance

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

interface BalanceService {
    val tutorUris: List<TutorUri>
    val balanceFragmentClass: Class<out Fragment>

    fun createBalanceFragment(): Fragment
}
