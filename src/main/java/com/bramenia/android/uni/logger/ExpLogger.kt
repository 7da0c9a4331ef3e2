package com.bramenia.android.uni.logger

/**
 * Singleton UniLogger whose only change is setting purpose to "Exp".
 */
object ExpLogger: UniLogger() {
    override val purpose = "Exp"
}
