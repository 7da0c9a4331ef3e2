package com.bramenia.android.box.proto.web.container.webview

import android.graphics.Canvas
import android.view.View

/**
 * container webview 接口
 */
interface IWebView {
    /**
     * 获取承载网页内容的 View。
     */
    fun getView(): View

    /**
     * 获取当前用户代理字符串。
     */
    fun getUserAgentString(): String

    /**
     * 在此实例的内容上重新加载当前url。
     */
    fun reload()

    /**
     * 将网页内容绘制到指定的 Canvas。
     */
    fun drawCanvas(canvas: Canvas)

    /**
     * 构建绘制缓存。
     */
    fun wBuildDrawingCache()

    /**
     * 设置文字缩放比例。
     */
    fun setTextZoom(zoom: Int)

    /**
     * 设置是否启用绘制缓存。
     */
    fun wSetDrawingCacheEnabled(enabled: Boolean)

    /**
     * 设置页面加载事件回调。
     */
    fun setWebViewClient(webViewClient: IWebViewClient)

    /**
     * 返回当前页面的URL
     */
    fun getUrl(): String

    /**
     * 加载指定的URL
     */
    fun loadUrl(url: String)

    /**
     * 向JS注入javascript对象
     *
     * @param javascriptInterface 要注入到JS中的javascript对象
     * @param name   javascript对象的名称
     */
    fun addJavascriptInterface(javascriptInterface: Any, name: String)

    /**
     * 停止当前页面的加载。
     */
    fun stopLoading()

    /**
     * 销毁webview，之后不能再使用。
     */
    fun destroy()

    /**
     * @param enabled 是否支持localStorage
     */
    fun setLocalStorage(enabled: Boolean)

    /**
     * 设置是否启用JavaScript。
     *
     * @param enabled 是否启用JavaScript
     */
    fun setJavaScriptEnabled(enabled: Boolean)

    /**
     * 设置是否允许文件URL中的JS访问其他文件URL。
     *
     * @param enabled 是否允许
     */
    fun setAllowFileAccessFromFileURLs(enabled: Boolean)

    /**
     * 设置是否允许文件URL中的JS访问任意来源
     * @param enabled 是否允许
     */
    fun setAllowUniversalAccessFromFileURLs(enabled: Boolean)

    /**
     * 设置播放媒体(例如视频、音频等)是否需要用户手势
     *
     * @param enabled 是否需要手势
     */
    fun setMediaPlaybackRequiresUserGesture(enabled: Boolean)

    /**
     * @param userAgentString ua
     *
     */
    fun setUserAgentString(userAgentString: String)

    /**
     * 设置滚动变化回调。
     */
    fun setOnScrollChangedCallback(callback: IWebViewScroll)

    /**
     * web控件大小变化，需要重新测量
     */
    fun measureWebView(widthMeasureSpec: Int, heightMeasureSpec: Int)

    /**
     * 设置加载http与https混合资源的方式
     */
    fun setMixedContentMode()


    /**
     * 清除此 WebView 的后退/前进列表。
     */
    fun clearHistory()

    /**
     * 手动触发渲染进程崩溃，用于测试崩溃流程
     */
    fun triggerRenderProcessCrashManually()

    /**
     * 设置是否禁止触摸
     */
    fun setDisableTouch(isDisable: Boolean)

    /**
     * 设置WebChromeClient
     */
    fun setWebChromeClient()

    /**
     * 执行JS，默认不做任何处理
     */
    fun evaluateJavascript(str: String){}

}
