/*
 * Supplies a MaterialService whose list screen is a plain Fragment.
 */
package com.bramenia.android.mediator.material

import androidx.fragment.app.Fragment

class DefaultMaterialService : MaterialService {
    override val materialListFragmentClass: Class<out Fragment> = Fragment::class.java
}
