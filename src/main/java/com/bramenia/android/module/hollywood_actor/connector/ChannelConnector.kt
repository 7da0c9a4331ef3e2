package com.bramenia.android.module.hollywood_actor.connector

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.bramenia.android.module.hollywood_actor.config.ActorConfig
import com.bramenia.android.module.hollywood_actor.dispatcher.MessageDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 控制和调试 app 功能（名：好莱坞 - 演员）之通道链接管理器
 *
 * @param actorConfig Actor 配置
 * @param client 链接连接层网络请求客户端
 * @param dispatcher 指令分发器
 */
class ChannelConnector(
    private val actorConfig: ActorConfig,
    private val client: OkHttpClient = HttpClientProvider.getHttpClient(),
    private val dispatcher: MessageDispatcher?
) : IChannelConnector, Handler.Callback {

    /**
     * Each MSG_ code is the what value that one send*Msg helper posts and handleMessage switches
     * on.
     */
    companion object {

        private const val TAG = "[HWA]ChannelConnector"

        // 开始连接
        private const val MSG_START = 0
        // 连接开始
        private const val MSG_OPEN = 1
        // 收到数据
        private const val MSG_DATA = 2
        // 关闭连接
        private const val MSG_CLOSE = 3
    }

    // 内置 HandlerThread
    private var handlerThread: HandlerThread? = null

    // 接收消息的 Handler
    private var handler: Handler? = null

    // 当前状态
    private var state = ConnectorState.INIT

    // OkHttp WebSocket 连接对象
    private var webSocket: WebSocket? = null

    private val serverUrl: String
        get() = "ws://${actorConfig.ip}:${actorConfig.wsPort}"

    override fun start() {
        // Only INIT may start, and nothing sets the state back to INIT, so a closed connector
        // stays closed.
        if (state != ConnectorState.INIT) {
            return
        }
        // The thread must be running first, because sendMessageSafely drops any message while no
        // live thread exists.
        startHandlerThread()
        sendStartMsg()
    }

    override fun stop() {
        // A connector still connecting is stopped too, so its socket cannot open after stop.
        if (state == ConnectorState.CLOSED) {
            return
        }
        // If start() never ran, handler is null and this posts nothing.
        sendStopMsg(StatusCode.STOP)
    }

    override fun state(): ConnectorState {
        return state
    }

    /**
     * 创建线程，并设置 Handler 来处理传递的消息
     */
    private fun startHandlerThread() {
        // Quits any earlier thread before creating a new one.
        closeHandlerThread()

        val handlerThread = HandlerThread("ChannelConnectorThread").apply { start() }
        // The handler is bound to the new looper with this as its callback, so handleMessage runs
        // on that thread.
        this.handler = Handler(handlerThread.looper, this)
        this.handlerThread = handlerThread
    }

    /**
     * 关闭线程
     */
    private fun closeHandlerThread() {
        handlerThread?.quit()
        handlerThread = null
    }

    /**
     * 开始连接
     */
    private fun doStart() {
        if (!state.couldStartConnect()) {
            return
        }
        Log.d(TAG, "doStart(): $serverUrl")

        // 更新状态
        state = ConnectorState.CONNECTING

        val request = Request.Builder()
            .url(serverUrl)
            .addHeader("Connection", "Upgrade")
            .addHeader("Origin", serverUrl)
            .build()

        // OkHttp calls these listeners on its own threads, so each one only posts a message and
        // never touches state directly.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.d(TAG, "[onOpen]")
                sendOnOpenMsg(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.d(TAG, "[onMessage]: $text")
                sendOnDataMsg(text)
            }

            // A failure and a server-initiated close both lead to close(), each with its own
            // status code.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.d(TAG, "[onFailure]")
                sendStopMsg(StatusCode.FAILURE)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(TAG, "[onClosing] code = $code reason = $reason")
                sendStopMsg(StatusCode.ON_CLOSE)
            }

            // Only logs, because teardown was already requested from onClosing.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(TAG, "[onClosed] code = $code reason = $reason")
            }
        })
    }

    /**
     * 连接开始
     */
    private fun onOpen(webSocket: WebSocket?) {
        // 设置状态
        state = ConnectorState.CONNECTED
        this.webSocket = webSocket

        // 发送客户端信息
        webSocket?.apply {
            send(ClientInfo().toMsg())
        }

        // 有用户信息的话, 将用户信息通过 websocket 发送出去
        val userContext = actorConfig.userContext
        if (userContext != null) {
            webSocket?.send(userContext.toMsg())
        }
    }

    /**
     * 收到消息
     */
    private fun onData(text: String) {
        dispatcher?.dispatch(text)
    }

    /**
     * 停止总控
     */
    private fun close(statusCode: StatusCode) {
        Log.d(TAG, "close(): code = ${statusCode.code}, reason = ${statusCode.reason}")

        try {
            // OkHttp's close returns false when the socket is already closing or closed. In that
            // case, or if close throws, cancel() drops the socket at once. Codes 4000 to 4002 lie
            // in the range that the websocket standard leaves for applications.
            if (webSocket?.close(statusCode.code, statusCode.reason) == false) {
                webSocket?.cancel()
            }
        } catch (e: Exception) {
            webSocket?.cancel()
        } finally {
            webSocket = null
        }

        // 更新状态
        state = ConnectorState.CLOSED

        // 停止线程，释放资源
        release()
    }

    /**
     * 停止线程，释放资源
     */
    private fun release() {
        Log.d(TAG, "release()")

        //停止线程，释放资源
        handler?.removeCallbacksAndMessages(null)
        // close() runs on the handler thread itself, so quitting ends the looper after this
        // message. Any later posts are dropped.
        closeHandlerThread()
    }

    /**
     * 处理消息
     */
    override fun handleMessage(msg: Message?): Boolean {
        msg ?: return false
        val what = msg.what
        when {
            // 开始连接
            what == MSG_START -> {
                doStart()
            }
            // 连接开始
            what == MSG_OPEN -> {
                // Each cast matches the obj type that the matching send helper stores.
                onOpen(msg.obj as WebSocket)
            }
            // 收到数据
            what == MSG_DATA -> {
                onData(msg.obj as String)
            }
            // 关闭连接
            what == MSG_CLOSE -> {
                close(msg.obj as StatusCode)
            }
        }

        // Returning false lets Handler also run its own handleMessage for every message.
        return false
    }

    /**
     * 发送开始消息
     */
    private fun sendStartMsg() {
        val message = handler?.obtainMessage(MSG_START)
        message ?: return
        sendMessageSafely(message)
    }

    /**
     * 发送结束消息
     */
    private fun sendStopMsg(statusCode: StatusCode) {
        // The StatusCode travels as obj and is read back by close().
        val message = handler?.obtainMessage()
        message ?: return

        message.what = MSG_CLOSE
        message.obj = statusCode
        sendMessageSafely(message)
    }

    /**
     * 发送 onOpen 消息
     */
    private fun sendOnOpenMsg(webSocket: WebSocket) {
        val message = handler?.obtainMessage()
        message ?: return

        message.what = MSG_OPEN
        message.obj = webSocket
        sendMessageSafely(message)
    }

    /**
     * 发送 OnData 消息
     */
    private fun sendOnDataMsg(text: String) {
        val message = handler?.obtainMessage(MSG_DATA, text)
        message ?: return
        sendMessageSafely(message)
    }

    /**
     * 仅在线程存活时发送消息
     */
    private fun sendMessageSafely(message: Message) {
        // Copying the field to a local keeps the liveness check and the read on the same thread
        // object. After quit(), isAlive turns false and messages are dropped.
        val handlerThread = handlerThread
        if (handlerThread?.isAlive == true) {
            handler?.sendMessage(message)
        }
    }

    /**
     * Websocket 状态码定义
     */
    private enum class StatusCode(internal var code: Int, internal var reason: String) {
        // 代表 websocket 连接失败
        FAILURE(4000, "web socket connect onFailure"),
        // 代表 websocket 服务主动关闭
        ON_CLOSE(4001, "web socket connect onClose"),
        // 代表调用 stop 方法之后关闭
        STOP(4002, "user call stop")
    }
}
