package com.bramenia.android.mediator.customerservice

/**
 * 客服未读数辅助器
 */
interface CustomerServiceUnreadHelper {

    /** 开始检查 */
    fun startCheck()

    /** 停止检测 */
    fun stopCheck()

    /** 手动刷新 */
    fun refresh()
}
