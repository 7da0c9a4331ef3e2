/*
 * Declares the engine's callback events as one interface, with each method tagged by
 * @CommandMethod carrying an external event name and, for methods with arguments, the external
 * argument names in parameter order. Pipe looks up a method on its callback object by name and
 * parameter types through reflection, so renaming or retyping these methods changes what such a
 * lookup can find.
 */
package com.bramenia.android.module.hollywood_actor.processor.command

/**
 * LivePlayer 回调接口的原始拷贝， 监听回调事件的回调监听集合
 */
interface LivePlayEngineCallbackSnapshot {
    @CommandMethod(name = "OnMediaReconnecting")
    fun onMediaReconnecting()

    @CommandMethod(name = "OnMediaConnecting")
    fun onMediaConnecting()

    /**
     * The params array follows the parameter order: activeDisconnected, then code, then subcode.
     */
    @CommandMethod(name = "OnMediaDisconnected", params = ["activeDisconnected", "code", "subcode"])
    fun onMediaDisconnected(activeDisconnected: Boolean, code: Int, subcode: Int)

    @CommandMethod(name = "OnMediaConnected")
    fun onMediaConnected()

    @CommandMethod(name = "OnCommandReconnecting", params = ["reason"])
    fun onCommandReconnecting(reason: String)

    @CommandMethod(name = "OnCommandConnecting")
    fun onCommandConnecting()

    /**
     * The external name "msg" sits in the position of the reason parameter, so names in params
     * need not equal Kotlin parameter names.
     */
    @CommandMethod(name = "OnCommandDisconnected", params = ["code", "subcode", "msg"])
    fun onCommandDisconnected(code: Int, subcode: Int, reason: String)

    @CommandMethod(name = "OnCommandConnected")
    fun onCommandConnected()

    @CommandMethod(name = "OnEnterRoom", params = ["success"])
    fun onEnterRoom(success: Boolean)

    @CommandMethod(name = "OnRadioChannelConnected")
    fun onRadioChannelConnected()

    @CommandMethod(name = "OnRadioChannelConnecting")
    fun onRadioChannelConnecting()

    @CommandMethod(name = "OnAudioSharedConnectionStateChanged", params = ["state"])
    fun onAudioSharedConnectionStateChanged(state: Int)

    @CommandMethod(name = "OnVideoSharedConnectionStateChanged", params = ["state"])
    fun onVideoSharedConnectionStateChanged(state: Int)

    /**
     * "sender_user_id" is the external name for senderUserId.
     */
    @CommandMethod(name = "OnVideoFrameReceived", params = ["sender_user_id", "type"])
    fun onVideoFrameReceived(senderUserId: Int, type: Int)

    @CommandMethod(name = "OnRadioMessage", params = ["message"])
    @Suppress("ArrayInDataClass")
    fun onRadioMessage(message: ByteArray)

    @CommandMethod(name = "OnServerTimestampOffset", params = ["ts"])
    fun onServerTimestampOffset(ts: Long)

    @CommandMethod(name = "OnUserData", params = ["data"])
    @Suppress("ArrayInDataClass")
    fun onUserData(data: ByteArray)
}
