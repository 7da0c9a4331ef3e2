/*
 * Singleton UniLogger whose purpose is reported as the string WebApp.
 */
package com.bramenia.android.uni.logger

object WebAppLogger : UniLogger() {
    override val purpose: String
        get() = "WebApp"
}
