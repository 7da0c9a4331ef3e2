/*
 * Implements every abstract AppService member with empty bodies, false, empty strings or an empty
 * list. It inherits the interface defaults for recordKeyData and for the foreground, visibility
 * and SFG checks.
 */
package com.bramenia.android.mediator.infra.app

import android.content.Context
import android.view.View
import com.bramenia.android.mediator.router.TutorUri

class DefaultAppService : AppService {
    override fun reportLoginSuccess() {
    }

    override fun recordKeyDataTypeEmbedded() {
    }

    override fun recordKeyDataTypePromotion() {
    }

    /**
     * Both mode checks return false, so callers see neither eye-shield nor night mode.
     */
    override fun isEyeShieldMode(): Boolean {
        return false
    }

    override fun isNightMode(): Boolean {
        return false
    }

    override fun night(view: View) {
    }

    override val appName: String
        get() = ""

    override val urls: List<TutorUri>
        get() = listOf()

    override val mentorRoleName: String
        get() = ""

    override fun notifyMessage(context: Context, content: String, uri: String, notifyId: Int) {
    }
}
