/*
 * Receives WeChat SDK callbacks and forwards each response to JavaScript as a
 * NativeWechat_Response event, after RNWeChatRespHelper converts it into a map; incoming requests
 * are only logged.
 */
package com.vallenix.megrez.parent.RNWeChat;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class RNWeChatResp implements IWXAPIEventHandler {
    /**
     * Static, so each new instance replaces the context that every instance emits on.
     */
    private static ReactApplicationContext reactContext;

    public RNWeChatResp(ReactApplicationContext context) {
        reactContext = context;
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("xxxx", "onReq: ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("xxxx", "onResp: ");
        WritableMap downcast = RNWeChatRespHelper.downcastResp(resp);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("NativeWechat_Response", downcast);
    }
}
