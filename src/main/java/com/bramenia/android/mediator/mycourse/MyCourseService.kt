/*
 * Declares the my-course fragment class, a hook for hidden product changes, and a dialog check
 * taking a nullable Activity and a callback.
 */
package com.bramenia.android.mediator.mycourse

import android.app.Activity
import androidx.fragment.app.Fragment

interface MyCourseService {
    val myCourseFragmentClass: Class<out Fragment>

    fun showHiddenProductDialogIfNeed(activity: Activity?, callback: () -> Unit): Boolean

    fun onHiddenProductChanged(productId: Int, lessonId: Int)

}
