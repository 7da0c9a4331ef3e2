/*
 * Supplies a MyCourseService that shows a plain Fragment, ignores hidden product changes and never
 * shows a dialog.
 */
package com.bramenia.android.mediator.mycourse

import android.app.Activity
import androidx.fragment.app.Fragment

class DefaultMyCourseService : MyCourseService {
    override val myCourseFragmentClass: Class<out Fragment> = Fragment::class.java

    override fun onHiddenProductChanged(productId: Int, lessonId: Int) {
    }

    override fun showHiddenProductDialogIfNeed(activity: Activity?, callback: () -> Unit): Boolean {
        // Returns false without invoking callback.
        return false
    }
}
