package com.vallenix.megrez.parent

import com.facebook.react.ReactActivity

/**
 * The launcher: starts the React host for its window.
 */
class MainActivity : ReactActivity() {
    override fun getMainComponentName(): String = "parent"
}
