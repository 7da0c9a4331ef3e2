/*
 * Shows a debug overlay with FPS, CPU and memory readings. On each activity resume it inflates a
 * new floating view, attaches it at the bottom-start corner and binds its three text views; on
 * pause it detaches and removes it. Sample callbacks take the first payload entry and write the
 * formatted values into the bound views. All view work goes through executeTask, which does
 * nothing unless GlobalContext.showFloatingWindow is set and otherwise posts to the UI thread.
 */
package com.bramenia.android.apm.debug

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.FloatingView
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.R
import com.bramenia.android.apm.databinding.YfdApmFloatingViewBinding
import com.bramenia.android.apm.lifecycle.IPerformanceActivityLifecycleCallbacks
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.observer.PerformanceRealtimeMonitor
import com.bramenia.android.apm.task.PerformanceTaskDispatcher
import com.bramenia.android.apm.util.formatTwoPoint

object FloatingWindowManager : PerformanceRealtimeMonitor, IPerformanceActivityLifecycleCallbacks {
    /**
     * These stay null until the first resume binds them, so earlier samples are dropped by the
     * safe calls; each resume rebinds them to the new view.
     */
    private var fpsTextView: TextView? = null
    private var cpuTextView: TextView? = null
    private var memTextView: TextView? = null

    override fun onActivityResumed(activity: Activity) {
        executeTask {

            // The cast requires the layout's root to be a FloatingMagnetView; any other root
            // throws ClassCastException.
            FloatingView.get().customView(
                LayoutInflater.from(activity).inflate(R.layout.yfd_apm_floating_view, null)
                        as FloatingMagnetView
            )
            FloatingView.get().layoutParams(floatingViewLayoutParams)
            FloatingView.get().attach(activity)

            // Binding runs after attach, so it uses the view that FloatingView now holds.
            initViews(FloatingView.get().view)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        executeTask {
            FloatingView.get().detach(activity)
            FloatingView.get().remove()
        }
    }

    override fun onSample(sample: PerformanceSampleBean) {
        val payload = sample.payload
        // A null or empty payload shows nothing; only index 0 is ever displayed.
        if (payload.isNullOrEmpty()) {
            return
        }

        with(payload[0]) {
            // A missing android section or pss value shows 0.0 memory.
            onPerformanceMonitor(fps.toDouble(), cpu.toDouble(), android?.pss?.toDouble() ?: 0.0)
        }
    }

    private fun onPerformanceMonitor(fps: Double, cpuRate: Double, memUsage: Double) {
        executeTask {
            fpsTextView?.text = fps.formatTwoPoint()
            cpuTextView?.text = cpuRate.formatTwoPoint() + "%"
            memTextView?.text = memUsage.formatTwoPoint()
        }
    }

    private fun initViews(floatingView: ViewGroup) {
        val binding = YfdApmFloatingViewBinding.bind(floatingView)
        fpsTextView = binding.fpsTextView
        cpuTextView = binding.cpuTextView
        memTextView = binding.memTextView
    }

    private fun executeTask(r: Runnable) {
        // The flag is read when the task is submitted, not when it runs.
        if (!GlobalContext.showFloatingWindow) {
            return
        }

        PerformanceTaskDispatcher.runOnUiThread(r)
    }

    /**
     * The getter builds a new params object on every access.
     */
    private val floatingViewLayoutParams: FrameLayout.LayoutParams
        get() {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.START
            // Margins are in pixels: left 13 and bottom 500, with top and right kept from the
            // defaults.
            params.setMargins(13, params.topMargin, params.rightMargin, 500)
            return params
        }
}
