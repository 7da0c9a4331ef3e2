package com.vallenix.megrez.parent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.vallenix.megrez.parent.RNEventEmitter.RNEventEmitterModule
import com.vallenix.megrez.parent.RNWeChat.RNWeChatModule
import com.vallenix.megrez.parent.crash.CrashManager
import com.vallenix.megrez.parent.pay.PayModule
import com.vallenix.megrez.parent.share.ShareModule

/**
 * The app's native modules. RNEventEmitter is not listed: RNEventEmitterModule carries its JS name
 * and creates it.
 */
class AppPackage : ReactPackage {
    /**
     * One instance per React context. A module missing here is not registered, so JS cannot reach
     * it.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        RNEventEmitterModule(reactContext),
        RNWeChatModule(reactContext),
        PayModule(reactContext),
        ShareModule(reactContext),
        CrashManager(reactContext),
    )
}
