package com.bramenia.android.apm.sampler

import android.app.Activity
import com.bramenia.android.apm.model.BaseSampleBean

interface IPerformanceSampler {

    fun onPageEnter(activity: Activity)

    fun onPageExit(activity: Activity)

    fun doSample()

    /**
     * Unlike the event's bean, this result is declared non-null.
     */
    fun getSample(): BaseSampleBean

    val realtimeData: Double
}
