/*
 * Singleton UniLogger whose only change is setting purpose to "Common".
 */
package com.bramenia.android.uni.logger

object CommonLogger: UniLogger() {
    override val purpose = "Common"
}
