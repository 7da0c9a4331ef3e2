package com.bramenia.android.uni.logger

/**
 * Singleton UniLogger whose only change is setting purpose to "Infra".
 */
object InfraLogger: UniLogger() {
    override val purpose = "Infra"
}
