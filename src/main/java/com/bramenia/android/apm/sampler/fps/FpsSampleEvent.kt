/*
 * Keeps the latest FPS value for one page and converts it into an FpsSampleBean, rounded through
 * the inherited DECIMAL_FORMAT. FpsSampler checks sampleUpdateEnabled before each write and clears
 * it when the page is left.
 */
package com.bramenia.android.apm.sampler.fps

import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.FpsSampleBean
import com.bramenia.android.apm.sampler.AbstractSampleEvent

/**
 * FPS采样数据Event
 */
class FpsSampleEvent(pageName: String) : AbstractSampleEvent(pageName) {

    private var avgFps: Double = 0.toDouble()

    var sampleUpdateEnabled = true

    fun updateFps(avgFps: Double) {
        this.avgFps = avgFps
    }

    override fun toSampleBean(): BaseSampleBean {
        val fpsSampleBean = FpsSampleBean()
        fpsSampleBean.avgFps = DECIMAL_FORMAT.format(avgFps).toFloat()
        return fpsSampleBean
    }

    override fun getEventType() = "fps"
}
