/*
 * A fallback expand service that registers no routes and keeps every interface default.
 */
package com.bramenia.android.mediator.expand

import com.bramenia.android.mediator.router.TutorUri

class DefaultExpandService : ExpandService {
    override fun getUris(): List<TutorUri> = emptyList()
}
