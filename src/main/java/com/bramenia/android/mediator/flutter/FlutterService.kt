/*
 * Declares Flutter hooks whose default bodies do nothing or return null, false or an empty list,
 * so an implementer overrides only what it needs.
 */
package com.bramenia.android.mediator.flutter

import android.app.Application
import android.os.Bundle

interface FlutterService {
    fun init(application: Application) {}

    fun getFlutterBundle(path: String, extra: Bundle?): Bundle? = null

    fun isEngineLoaded(): Boolean = false

    fun getScriptImages(): List<String> = emptyList()

    fun backOralExercise(medalType: String, star: Int, needContinue: Boolean) {}

    fun handleCrash(message: String, stacktrace: String) {}
}
