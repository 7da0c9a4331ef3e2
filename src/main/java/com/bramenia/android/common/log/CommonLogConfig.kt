package com.bramenia.android.common.log

/**
 * 日志系统配置类
 */
object CommonLogConfig {
    /**
     * BadCase 上报通知器
     */
    internal var badCaseNotifier: BadCaseNotifier? = null
}
