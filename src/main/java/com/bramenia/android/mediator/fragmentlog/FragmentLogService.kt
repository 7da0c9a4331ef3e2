package com.bramenia.android.mediator.fragmentlog

/**
 * Fragment life cycle logger.
 *
 * - tag - 日志的 tag.
 * - msg - 日志的具体内容.
 */
interface FragmentLogService {
    /**
     * Both tag and msg are passed as is to the logger.
     */
    fun logFragmentLifeCycle(tag: String, msg: String)
}
