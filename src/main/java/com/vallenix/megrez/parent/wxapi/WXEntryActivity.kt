package com.vallenix.megrez.parent.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vallenix.megrez.parent.RNWeChat.RNWeChatModule

/**
 * WeChat answers share, mini-program and login requests here; RNWeChatModule hands the answer to
 * JS as NativeWechat_Response.
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RNWeChatModule.handleIntent(intent)
        // The activity shows nothing. It finishes right after passing the intent on, both on first
        // delivery and on a repeated one.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        RNWeChatModule.handleIntent(intent)
        finish()
    }
}
