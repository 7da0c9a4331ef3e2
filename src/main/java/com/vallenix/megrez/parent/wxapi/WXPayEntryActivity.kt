package com.vallenix.megrez.parent.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vallenix.megrez.parent.RNWeChat.RNWeChatRespHelper
import com.vallenix.megrez.parent.pay.PayModule

/**
 * WeChat Pay's result arrives here and settles the promise that PaymentModule.wxpay parked.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, PayModule.WECHAT_APP_ID, true)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The parked promise is taken and cleared before settling, so a second pay result
            // finds null and settles nothing.
            val promise = PayModule.payPromise
            PayModule.payPromise = null
            val result = RNWeChatRespHelper.downcastResp(resp)
            // Any errCode other than ERR_OK rejects, cancellation included. The full response map
            // goes along as the rejection's user info.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                promise?.resolve(result)
            } else {
                promise?.reject("PAYMENT_FAILED", "WeChat Pay failed with errCode: ${resp.errCode}", result)
            }
        }
        // Finishes after every response, not only after pay results.
        finish()
    }
}
