/*
 * Fallback LittleTeacherService that supplies the plain Fragment class and inherits the other
 * three defaults.
 */
package com.bramenia.android.mediator.littleteacher

import androidx.fragment.app.Fragment

class DefaultLittleTeacherService : LittleTeacherService {

    override val screenRecorderFragmentClass: Class<out Fragment> = Fragment::class.java
}
