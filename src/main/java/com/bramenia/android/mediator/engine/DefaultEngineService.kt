/*
 * A fallback engine service: the version is a constant empty text, and updateUserConfig does
 * nothing.
 */
package com.bramenia.android.mediator.engine

class DefaultEngineService : EngineService {
    override val version: String = ""

    override fun updateUserConfig() {
    }
}
