package com.vallenix.megrez.parent

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as the README's start command does: MainApplication from the manifest, then
 * MainActivity, whose React host loads the app's package.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Captured when the test object is built, before the app installs its own handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() {
        // CrashManager installs a handler that ends the process; the test JVM keeps its own.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun startsTheAppAndLoadsTheFiveModules() {
        // setup() creates, starts and resumes the activity. The manifest's MainApplication is
        // created before it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as MainApplication
        assertSame(app, MainApplication.instance)
        val manager = app.reactNativeHost.reactInstanceManager
        val modules = manager.moduleNames
        println("Started ${app.getString(R.string.app_name)}: ${activity.javaClass.simpleName}, modules $modules")
        // The order of the module names is part of the check.
        assertEquals(
            listOf("RNEventEmitter", "RNWeChatModule", "PaymentModule", "FileShareModule", "CrashManager"),
            modules
        )
        // The host's React context follows the resumed activity.
        assertSame(activity, manager.currentReactContext.currentActivity)
    }
}
