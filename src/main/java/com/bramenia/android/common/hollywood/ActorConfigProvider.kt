@file:JvmName("ActorConfigProvider")

package com.bramenia.android.common.hollywood

import com.bramenia.android.common.R
import com.bramenia.android.common.configuration.Config
import com.bramenia.android.common.util.ResUtils
import com.bramenia.android.module.hollywood_actor.config.ActorConfig
import com.bramenia.android.module.hollywood_actor.processor.interceptor.HollywoodApiInterceptor
import okhttp3.OkHttpClient

/**
 * 好莱坞角色特效使用的IP 统一配置
 */

/**
 * 直播好莱坞的角色特效
 */
val liveActorConfig: ActorConfig by lazy {
    // Created on first access; later changes to the test flag or the resource are not picked up.
    ActorConfig(
        enable = Config.isTest(),
        ip = ResUtils.getString(R.string.live_hollywood_ip)
    )
}
/**
 * Tutor 的角色特效，固定指向 Mock 服务器
 */
val tutorActorConfig: ActorConfig by lazy {
    // Lazy like liveActorConfig; the address and ports are fixed constants, not resources.
    ActorConfig(
        enable = Config.isTest(),
        ip = TUTOR_MOCK_SERVER_DOMAIN,
        httpPort = TUTOR_MOCK_SERVER_HTTP_PORT,
        wsPort = TUTOR_MOCK_SERVER_WS_PORT
    )
}

private const val TUTOR_MOCK_SERVER_DOMAIN = "mock-server.example"

/**
 * HTTP and WebSocket share the same port here.
 */
private const val TUTOR_MOCK_SERVER_HTTP_PORT = 80
private const val TUTOR_MOCK_SERVER_WS_PORT   = 80

/**
 * The app's OkHttp clients call this while they are built: with the live actor enabled, its
 * [HollywoodApiInterceptor] sends the requests that match the channel's rules to the actor's server.
 */
fun OkHttpClient.Builder.addActorInterceptor(): OkHttpClient.Builder = apply {
    if (liveActorConfig.enable) addInterceptor(HollywoodApiInterceptor.create(liveActorConfig))
}
