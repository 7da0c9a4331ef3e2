package com.bramenia.android.frog

/**
 * Frog 服务器地址。注意：
 *
 * 设置 [customHost] 后，[serviceUrl] 忽略 [isOnline] 参数
 */
class FrogHost(private val customHost: String = "") {

    /**
     * 获取 Frog 服务地址
     */
    fun serviceUrl(isOnline: Boolean): String {
        // A blank customHost, including one of only spaces, falls back to the online or test host.
        // Any other value is used as is, and isOnline is then ignored.
        val host = customHost.ifBlank {
            if (isOnline) HOST_ONLINE else HOST_TEST
        }
        // The path is appended directly, so a host ending in a slash yields a double slash.
        return "$host/statV4"
    }

    companion object {
        private const val HOST_ONLINE = "https://frog-online.example"
        private const val HOST_TEST = "http://frog-test.example"
        private const val HOST_FAST_TEST = "https://debug.example/frog-test-server"

        /**
         * 获取 Frog fast-test 服务地址。
         */
        fun fastTestServiceUrl(): String {
            return "$HOST_FAST_TEST/statV4"
        }
    }
}
