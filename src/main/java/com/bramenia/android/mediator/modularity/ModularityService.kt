/*
 * Declares app-wide hooks for auth failure, blacklist checks, version checks and router
 * interception, each defaulting to no action.
 */
package com.bramenia.android.mediator.modularity

import android.content.Context
import android.os.Bundle
import com.bramenia.android.mediator.router.TutorUri

interface ModularityService {

    val uris: List<TutorUri>
        get() = emptyList()

    fun onAuthFailed(context: Context) {
    }

    fun checkInBlackList(context: Context) {
    }

    fun checkVersion() {
    }

    fun checkUserInBlackList() {
    }

    /**
     * The default discards the incoming bundle and returns a new empty one.
     */
    fun interceptRouter(bundle: Bundle): Bundle {
        return Bundle()
    }
}
