package com.bramenia.android.mediator.privacy

import androidx.fragment.app.FragmentActivity

/**
 * What: 隐私政策模块服务
 */
interface PrivacyService {

    /**
     * 是否同意了隐私政策，或者点击了游客模式登录
     */
    val isPrivacyPolicyAgreed: Boolean

    /**
     * 是否同意了隐私政策，点击了游客模式登录
     */
    val isTouristPolicyAgreed: Boolean

    /**
     * 游客模式是否允许使用
     */
    val couldUseTouristMod: Boolean
        get() = isTouristPolicyAgreed

    /**
     * 检查隐私保护但不检查权限
     * [callback] ——> 回调函数，处理弹框各种业务逻辑，参数是(isTouristPolicyAgreed,isPrivacyPolicyAgreed)
     */
    fun checkPrivacy(activity: FragmentActivity, callback: (isTouristMod: Boolean, hasPermission: Boolean) -> Unit)
}
