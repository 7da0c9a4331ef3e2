/*
 * A contract that exposes an engine version string and a trigger to refresh the user
 * configuration.
 */
package com.bramenia.android.mediator.engine

interface EngineService {

    val version: String

    fun updateUserConfig()
}
