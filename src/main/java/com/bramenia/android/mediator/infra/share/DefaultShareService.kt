/*
 * Reports no fragment class as shareable and returns the base Activity class for reuse.
 */
package com.bramenia.android.mediator.infra.share

import android.app.Activity
import androidx.fragment.app.Fragment

class DefaultShareService : ShareService {

    override fun isShareable(fragment: Class<out Fragment>): Boolean {
        return false
    }

    override val reusingShareActivityClass: Class<out Activity>
        get() = Activity::class.java
}
