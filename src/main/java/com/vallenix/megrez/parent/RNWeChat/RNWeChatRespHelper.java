package com.vallenix.megrez.parent.RNWeChat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Turns a WeChat response into the map that JS receives with NativeWechat_Response.
 */
public class RNWeChatRespHelper {
    /**
     * Every response gets errCode, errStr, type, transaction and openId. The subtype checks below
     * add only that subtype's own fields, so any other response class reaches JS with just these
     * five.
     */
    public static WritableMap downcastResp(BaseResp resp) {
        WritableMap map = Arguments.createMap();
        map.putInt("errCode", resp.errCode);
        map.putString("errStr", resp.errStr);
        map.putInt("type", resp.getType());
        map.putString("transaction", resp.transaction);
        map.putString("openId", resp.openId);
        // At most one branch applies, chosen by the response's runtime class.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            map.putString("code", auth.code);
            map.putString("state", auth.state);
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            map.putString("extMsg", ((WXLaunchMiniProgram.Resp) resp).extMsg);
        } else if (resp instanceof PayResp) {
            PayResp pay = (PayResp) resp;
            map.putString("prepayId", pay.prepayId);
            map.putString("returnKey", pay.returnKey);
            map.putString("extData", pay.extData);
        }
        return map;
    }
}
