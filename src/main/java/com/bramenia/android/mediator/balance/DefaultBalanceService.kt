/*
 * Fallback BalanceService with no URIs and a plain Fragment in place of a balance screen.
 */
package com.bramenia.android.mediator.balance

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

class DefaultBalanceService : BalanceService {
    override val tutorUris: List<TutorUri> = emptyList()
    override val balanceFragmentClass: Class<out Fragment> = Fragment::class.java

    /**
     * Each call returns a new instance.
     */
    override fun createBalanceFragment(): Fragment {
        return Fragment()
    }
}
