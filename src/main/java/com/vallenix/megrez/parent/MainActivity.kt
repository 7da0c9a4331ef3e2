package com.vallenix.megrez.parent

import android.os.Bundle
import com.bramenia.android.apm.tracer.ActivitySpeedTracer
import com.facebook.react.ReactActivity

/**
 * The launcher: starts the React host for its window.
 */
class MainActivity : ReactActivity() {
    /**
     * Must match the component name the JS bundle registers.
     */
    override fun getMainComponentName(): String = "parent"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Marked before super.onCreate so the measured span includes the React setup.
        ActivitySpeedTracer.activityCreateStart(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Placed after super so the end mark covers the framework's resume work.
        ActivitySpeedTracer.activityResumeEnd(this)
    }
}
