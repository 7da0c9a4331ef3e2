package com.bramenia.android.mediator.infra.user

import android.content.Context
import android.os.Bundle
import com.bramenia.android.common.helper.ContextInterface
import com.bramenia.tutor.infra.model.user.City
import com.bramenia.tutor.infra.model.user.Grade
import com.bramenia.tutor.infra.model.user.StudyPhase
import com.bramenia.tutor.infra.model.user.User

/**
 * Several overloads of logout exist; implementations must handle all three separately since none
 * delegates to another here.
 */
interface UserService {
    /**
     * 判断用户是否已登录
     */
    val isLogin: Boolean

    /**
     * 获取当前的用户信息
     */
    val user: User?

    /**
     * 获取当前用户的id
     */
    val userId: Int

    /**
     * 获取当前用户年级
     */
    val grade: Grade?

    /**
     * 获取当前用户的gradeId
     */
    val gradeId: Int

    /**
     * 获取当前用户年级所属阶段
     */
    val studyPhase: StudyPhase

    /**
     * 默认的user
     */
    val defaultUser: User?

    /**
     * 获取当前用户所在城市
     */
    val city: City?

    /**
     * 当前城市Code
     */
    val cityAdCode: String?

    /**
     * 登录
     */
    fun login(contextInterface: ContextInterface, bundle: Bundle)

    /**
     * 注册成功并登陆
     */
    fun register(contextInterface: ContextInterface, bundle: Bundle?)

    /**
     * 登出
     *
     * @param context 上下文
     * @param isForce 是否强制退出（而不是询问用户后退出）
     */
    fun logout(context: Context, isForce: Boolean)

    /**
     * 登出
     */
    fun logout(context: Context)

    /**
     * 用户退出登录
     *
     * @param context   context
     * @param isForce 是否强制退出（而不是询问用户后退出）
     * @param fromModifyAccount 是否来自修改账号
     * @param isBlackList 是否为黑名单
     */
    fun logout(context: Context, isForce: Boolean, fromModifyAccount: Boolean, isBlackList: Boolean)

    /**
     * 重新拉去用户信息
     */
    fun refreshUserSummary(context: Context?, callback: () -> Unit)

    /**
     * 获取当前用户头像
     */
    val userAvatar: String?

    /**
     * 获取当前用户状态
     */
    val userIdentity: String?

    fun clear()
}
