package com.bramenia.android.box.proto.web.container.webview

/**
 * Web暴露出来的Console事件监听
 */
interface ConsoleMessageListener {

    /**
     * 控制台输出回调
     *
     * @param sourceId     输出的资源地址
     * @param lineNumber   输出的内容行号
     * @param messageLevel 输出的日志级别
     * @param message      输出的内容
     */
    fun onConsoleMessage(sourceId: String, lineNumber: String, messageLevel: String, message: String)
}
