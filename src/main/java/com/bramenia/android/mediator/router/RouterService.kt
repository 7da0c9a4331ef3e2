package com.bramenia.android.mediator.router

import android.net.Uri
import android.os.Bundle

import com.bramenia.android.common.helper.ContextInterface

/**
 * Return true only when the uri was actually handled; false lets the caller treat it as unhandled.
 */
interface RouterService {

    // return true if intent is been specifically解析过, otherwise false
    fun route(contextInterface: ContextInterface?, uri: Uri?, extra: Bundle?): Boolean
}
