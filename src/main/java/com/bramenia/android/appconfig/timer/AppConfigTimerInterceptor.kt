/*
 * Hook checked by ConfigTimer on each tick; returning true skips that tick's work.
 */
package com.bramenia.android.appconfig.timer

interface AppConfigTimerInterceptor {
    fun intercept(): Boolean
}
