/*
 * Holds events bound for JavaScript until JS reports that it is ready, then delivers them through
 * the device event emitter. The companion keeps the current instance, a ready flag and one queue
 * shared by every instance. `emit` sends at once only when the flag is set and an instance exists;
 * otherwise it queues the event. `notifyJSIsReady` sets the flag and drains the queue through the
 * instance, and an instance built after readiness drains the queue from its `init`.
 */
package com.vallenix.megrez.parent.RNEventEmitter

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class RNEventEmitter(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private var reactNativeLoaded = false

    companion object {
        private var instance: RNEventEmitter? = null
        /**
         * Nothing in this class resets the flag, so once set it stays true for the life of the
         * process, including across context replacement.
         */
        private var isJSReady = false
        /**
         * This is a thread-safe unbounded queue, so `emit` may be called from any thread, and
         * events wait here in arrival order.
         */
        private val messageQueue: Queue<Message> = ConcurrentLinkedQueue()


        fun getInstance(reactContext: ReactApplicationContext? = null): RNEventEmitter {
            Log.d("RNEventEmitter", "getInstance ${reactContext} ${instance == null}")
            // A call with no context before any instance exists leaves instance null, and the !!
            // below then throws NullPointerException.
            // A new context (a JS reload) replaces the instance, so events reach the live one.
            if (reactContext != null && instance?.reactContext !== reactContext) {
                instance = RNEventEmitter(reactContext)
            }
            return instance!!
        }

        /**
         * 发送事件到 JS 模块
         * @param eventName 事件名称
         * @param params 事件参数
         */
        fun emit(eventName: String, params: Map<String, Any>) {
            if (isJSReady && instance != null) {
                instance!!.send(eventName, params)
            } else {
                // Queued events are only delivered by `notifyJSIsReady` or by constructing an
                // instance after readiness.
                messageQueue.add(Message(eventName, params))
            }
        }

        fun notifyJSIsReady() {
            isJSReady = true;
            Log.d("RNEventEmitter", "notifyJSIsReady")
            instance?.sendQueuedMessagesToJavaScript()
        }
    }

    init {
        Log.d("RNEventEmitter", "RNEventEmitter init 1.23.0")
        // This runs inside the constructor call in `getInstance`, before `instance` is reassigned,
        // so the backlog goes out through the new context.
        if (isJSReady) {
            sendQueuedMessagesToJavaScript()
        }
    }

    fun sendQueuedMessagesToJavaScript() {
        while (!messageQueue.isEmpty()) {
            val message = messageQueue.poll()
            send(message.name, message.params)
        }
    }

    fun send(eventName: String, params: Map<String, Any>) {
        try {
            Log.d("RNEventEmitter", "send $eventName $params")
            reactContext?.apply {
                val writableMap = convertMapToWritable(params)

                // Any exception here is logged by the catch below and the event is not re-queued,
                // so it is dropped.
                getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(eventName, writableMap)
            }
        } catch (e: Exception) {
            Log.e("RNEventEmitter", "发送事件失败: ${e.message}")
        }
    }

    /**
     * 将 Kotlin Map 转换为 WritableMap
     */
    private fun convertMapToWritable(map: Map<String, Any>): WritableMap {
        val writableMap: WritableMap = WritableNativeMap()
        for ((key, value) in map) {
            // Types without a branch fall to `toString`; for example, a Long 3L becomes the string
            // "3", while 1.5f becomes the double 1.5.
            when (value) {
                is String -> writableMap.putString(key, value)
                is Int -> writableMap.putInt(key, value)
                is Double -> writableMap.putDouble(key, value)
                is Boolean -> writableMap.putBoolean(key, value)
                is Float -> writableMap.putDouble(key, value.toDouble())
                else -> writableMap.putString(key, value.toString())
            }
        }
        return writableMap
    }

    override fun getName(): String {
        return "RNEventEmitter"
    }

}
