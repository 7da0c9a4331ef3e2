package com.bramenia.android.box.proto.web.container.webview

/**
 * Receives old and new scroll origins together, so the delta is computed as left minus oldLeft and
 * top minus oldTop.
 */
interface IWebViewScroll {
    /**
     * @param left    Current horizontal scroll origin.
     * @param top     Current vertical scroll origin.
     * @param oldLeft Previous horizontal scroll origin.
     * @param oldTop  Previous vertical scroll origin.
     */
    fun onScrollChange(left: Int, top: Int, oldLeft: Int, oldTop: Int)
}
