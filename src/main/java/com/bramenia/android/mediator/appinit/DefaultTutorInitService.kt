/*
 * Lets callers invoke realInit unconditionally with no effect.
 */
package com.bramenia.android.mediator.appinit

/**
 * 初始化的服务，在默认的情况下，什么都不做
 */
class DefaultTutorInitService : TutorInitService {
    override fun realInit() {
    }
}
