/*
 * Wires a remote-control actor together around one MessageDispatcher. The companion registers the
 * Message deserializer and parses command methods once per class load. Each instance registers its
 * command trigger, itself, the modifier manager and any HTTP interceptor with the dispatcher.
 * start() sets the engine pipe and opens a ChannelConnector that feeds incoming text to the
 * dispatcher, and stop() shuts the connector and clears the modifiers. A "Close" message reaching
 * process() calls stop(), and both start() and stop() do nothing when the config is disabled.
 */
package com.bramenia.android.module.hollywood_actor

import android.util.Log
import com.bramenia.android.common.helper.GsonHelper
import com.bramenia.android.module.hollywood_actor.config.ActorConfig
import com.bramenia.android.module.hollywood_actor.connector.ChannelConnector
import com.bramenia.android.module.hollywood_actor.dispatcher.Message
import com.bramenia.android.module.hollywood_actor.dispatcher.MessageDeserializer
import com.bramenia.android.module.hollywood_actor.dispatcher.MessageDispatcher
import com.bramenia.android.module.hollywood_actor.processor.IMessageProcessor
import com.bramenia.android.module.hollywood_actor.processor.command.CommandModifierManager
import com.bramenia.android.module.hollywood_actor.processor.command.CommandSignature
import com.bramenia.android.module.hollywood_actor.processor.command.CommandTrigger
import com.bramenia.android.module.hollywood_actor.processor.command.Pipe
import org.json.JSONException

/**
 * 控制和调试 app 功能（名：好莱坞 - 演员）
 */
class ActorManager private constructor(private val actorConfig: ActorConfig): IMessageProcessor {

    companion object {

        const val TAG = "[HWA]ActorManager"

        /**
         * Runs once, when the class is first initialized, so the deserializer and the
         * command-method table exist before any instance dispatches a message.
         */
        init {
            GsonHelper.registerDeserializer(Message::class.java, MessageDeserializer())
            CommandSignature.parseCommandMethods()
        }

        /**
         * 创建一个 ActorManager 对象
         */
        @JvmStatic
        fun create(actorConfig: ActorConfig) = ActorManager(actorConfig)
    }

    // 指令分发器（消息分发中心）
    private val dispatcher = MessageDispatcher()

    // 指令触发器
    private val commandTrigger = CommandTrigger()

    // 指令修改器管理
    private val commandModifierManager = CommandModifierManager()

    // 链接控制器
    private var connector: ChannelConnector? = null

    /**
     * Registering this instance lets the dispatcher hand Close messages to process(). The HTTP
     * interceptor is registered whenever it is non-null, whatever httpInterceptorEnable says.
     */
    init {
        dispatcher.register(commandTrigger)
        dispatcher.register(this)
        dispatcher.register(commandModifierManager)
        actorConfig.httpInterceptor?.let {
            dispatcher.register(it)
        }
    }

    /**
     * 启动操作
     */
    fun start() {
        Log.d(TAG, "ActorConfig: $actorConfig")

        // With enable false, no pipe and no connector are set up.
        if (!actorConfig.enable) {
            return
        }
        // 组装
        assemble()

        connector = ChannelConnector(actorConfig, dispatcher = dispatcher)
        connector?.start()

        Log.d(TAG, "start()")
    }

    /**
     * 停止操作
     */
    fun stop() {
        Log.d(TAG, "ActorConfig: $actorConfig")

        if (!actorConfig.enable) {
            return
        }
        // Clearing the reference makes a second stop() skip the connector, though the modifiers
        // are still cleared again.
        connector?.stop()
        connector = null

        // 清理指令修改器列表
        commandModifierManager.clearModifiers()
        Log.d(TAG, "stop()")
    }

    /**
     * 根据 ActorConfig 设置部分功能的 pipe
     */
    private fun assemble() {
        // Without an engineCallback, no pipe is set on the trigger.
        actorConfig.engineCallback?.also {
            // 设置 Pipe
            commandTrigger.setPipe(Pipe(callback = it))
        }
    }

    /**
     * 判断是否能够处理
     */
    override fun canHandle(message: Message): Boolean {
        return message.type == "Close"
    }

    /**
     * 处理 CloseMessage 类型消息
     */
    override fun process(message: Message) {
        // Only messages of type "Close" get here, because of canHandle, and the message body is
        // not read.
        stop()
        Log.d(TAG, "process close message")
    }

    /**
     * 修改指令
     *
     * @param type 指令类型
     * @param originCommand 原始的指令
     */
    @Throws(ClassNotFoundException::class, JSONException::class)
    fun modifyCommand(type: Int, originCommand: Any) {
        // Exceptions from the modifier manager reach the caller as declared.
        commandModifierManager.modifyCommand(type, originCommand)
    }
}
