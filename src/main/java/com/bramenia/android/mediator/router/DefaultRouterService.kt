/*
 * Fallback RouterService whose route always returns false, so no uri is ever reported as handled.
 */
package com.bramenia.android.mediator.router

import android.net.Uri
import android.os.Bundle

import com.bramenia.android.common.helper.ContextInterface

/**
 * 默认路由实现，不处理任何 uri
 */
class DefaultRouterService : RouterService {
    override fun route(contextInterface: ContextInterface?, uri: Uri?, extra: Bundle?): Boolean {
        return false
    }
}
