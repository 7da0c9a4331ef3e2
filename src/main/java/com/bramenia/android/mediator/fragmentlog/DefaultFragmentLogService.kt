package com.bramenia.android.mediator.fragmentlog

/**
 * Fallback that logs nothing.
 */
class DefaultFragmentLogService : FragmentLogService {
    /**
     * Drops both arguments; nothing is written anywhere.
     */
    override fun logFragmentLifeCycle(tag: String, msg: String) {
    }
}
