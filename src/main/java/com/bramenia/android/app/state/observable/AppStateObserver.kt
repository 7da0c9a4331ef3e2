/*
 * Receives the app's foreground state at subscription and on each change.
 */
package com.bramenia.android.app.state.observable

interface AppStateObserver {

    fun onAppForegroundStateChanged(isForeground: Boolean)
}
