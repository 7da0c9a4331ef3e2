/*
 * Reports that pad mode is always off and keeps the other PadModService defaults.
 */
package com.bramenia.android.mediator.pad

internal class DefaultPadModService : PadModService {
    override fun usePadMod(): Boolean = false
}
