package com.bramenia.android.module.hollywood_actor.config

import com.bramenia.android.module.hollywood_actor.connector.UserContext
import com.bramenia.android.module.hollywood_actor.processor.interceptor.HttpResponseInterceptor
import com.bramenia.android.module.hollywood_actor.processor.interceptor.IUrlInterceptor

/**
 * Actors 的基本配置
 *
 * @param enable 是否开启 actor 功能
 * @param ip websocket 的服务地址
 * @param wsPort websocket 的服务端口
 * @param httpPort http 请求拦截时的服务端口
 * @param engineCallback 引擎框架部分的回调处理 pipe
 * @param httpInterceptorEnable 服务启动后，http 的拦截功能是否可用
 * @param httpInterceptor http 请求的拦截器
 * @param userContext 用户信息
 */
data class ActorConfig(

    var enable: Boolean = false,

    var ip: String = LOCAL_HOST,

    var wsPort: Int = WS_PORT,

    var httpPort: Int = HTTP_PORT,

    var engineCallback: Any? = null,

    var httpInterceptorEnable: Boolean = false,

    var httpInterceptor: IUrlInterceptor? = HttpResponseInterceptor(),

    var userContext: UserContext? = null
) {

    companion object {

        private const val LOCAL_HOST = "127.0.0.1"

        /**
         * httpPort is a separate default, so the websocket and HTTP ports do not collide unless
         * set equal.
         */
        private const val WS_PORT = 9000

        private const val HTTP_PORT = 9001
    }
}
