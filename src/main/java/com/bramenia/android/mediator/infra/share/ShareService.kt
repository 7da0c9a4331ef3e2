/*
 * Declares a shareability check keyed by Fragment class and an Activity class to reuse.
 */
package com.bramenia.android.mediator.infra.share

import android.app.Activity
import androidx.fragment.app.Fragment

interface ShareService {

    fun isShareable(fragment: Class<out Fragment>): Boolean

    val reusingShareActivityClass: Class<out Activity>
}
