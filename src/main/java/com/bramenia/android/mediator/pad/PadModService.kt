/*
 * Only usePadMod is required; the default container width is the screen width.
 */
package com.bramenia.android.mediator.pad

import com.bramenia.android.common.util.DimenUtils

interface PadModService {
    fun usePadMod(): Boolean

    fun updateUsePadStrategy() {
    }

    fun getViewContainerWidth(): Int = DimenUtils.getScreenWidth()
}
