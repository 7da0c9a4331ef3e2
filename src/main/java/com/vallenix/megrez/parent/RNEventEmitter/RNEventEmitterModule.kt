/*
 * Exposes the `RNEventEmitter` singleton to JavaScript. `initialize` hands the current context to
 * `getInstance`, so a new context replaces the emitter instance. The JS side calls
 * `notifyJSIsReady` to release queued events. `grantPrivacyConsent` forwards to the application
 * object, and the listener methods are empty stubs.
 */
package com.vallenix.megrez.parent.RNEventEmitter

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.vallenix.megrez.parent.MainApplication

/**
 * 桥接事件监听, 向外暴露方法
 */
@ReactModule(name = RNEventEmitterModule.NAME)
class RNEventEmitterModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME: String = "RNEventEmitter"
    }

    override fun initialize() {
        super.initialize()
        Log.d("RNEventEmitterModule", "initialize: ")
        // The returned instance is not kept here; the call only registers this context with the
        // companion.
        RNEventEmitter.getInstance(reactApplicationContext)
    }

    @ReactMethod
    fun notifyJSIsReady() {
        RNEventEmitter.notifyJSIsReady()
    }


    @ReactMethod
    fun grantPrivacyConsent() {
        MainApplication.instance.grantPrivacyConsent()
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // 必须的，RN 框架要求
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // 必须的，RN 框架要求
    }

    override fun getName(): String {
        return NAME
    }
}
