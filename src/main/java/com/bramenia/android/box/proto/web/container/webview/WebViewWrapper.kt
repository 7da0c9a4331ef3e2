/*
 * Abstract FrameLayout base for IWebView implementations. It starts with a transparent background,
 * and evaluateJavascript does nothing unless a subclass overrides it.
 */
package com.bramenia.android.box.proto.web.container.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class WebViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IWebView {

    /**
     * The explicit super call skips any subclass override during construction.
     */
    init {
        // webview 背景设为透明
        super.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun evaluateJavascript(str: String){
    }
}
