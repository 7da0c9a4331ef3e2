/*
 * Implements UserService as a logged-out user: isLogin is false, every nullable profile value is
 * null, both ids are 0 and studyPhase is NONE. Every action method has an empty body. The class is
 * open, so a subclass can override single members and keep these fallbacks for the rest. Each
 * getter returns a constant on every read.
 */
package com.bramenia.android.mediator.infra.user

import android.content.Context
import android.os.Bundle
import com.bramenia.android.common.helper.ContextInterface
import com.bramenia.tutor.infra.model.user.City
import com.bramenia.tutor.infra.model.user.Grade
import com.bramenia.tutor.infra.model.user.StudyPhase
import com.bramenia.tutor.infra.model.user.User

open class DefaultUserService : UserService {
    override val isLogin: Boolean
        get() = false
    override val user: User?
        get() = null
    override val userId: Int
        get() = 0
    override val grade: Grade?
        get() = null
    override val gradeId: Int
        get() = 0
    override val studyPhase: StudyPhase
        get() = StudyPhase.NONE
    override val defaultUser: User?
        get() = null
    override val city: City?
        get() = null
    /**
     * Narrows the interface's String? to a non-null String, which Kotlin allows for an overriding
     * val.
     */
    override val cityAdCode: String
        get() = ""

    override fun login(contextInterface: ContextInterface, bundle: Bundle) {

    }

    override fun register(contextInterface: ContextInterface, bundle: Bundle?) {

    }

    override fun logout(context: Context, isForce: Boolean) {

    }

    override fun logout(context: Context) {

    }

    override fun logout(context: Context, isForce: Boolean, fromModifyAccount: Boolean, isBlackList: Boolean) {

    }

    /**
     * callback is never invoked, so a caller waiting on it for a refresh gets no signal.
     */
    override fun refreshUserSummary(context: Context?, callback: () -> Unit) {

    }

    override val userAvatar: String?
        get() = null
    override val userIdentity: String?
        get() = null

    override fun clear() {

    }
}
