/*
 * Sampler contract: page enter and exit hooks, a sampling step, and reads of the result as a bean
 * or a number.
 */
package com.bramenia.android.apm.sampler

import android.app.Activity
import com.bramenia.android.apm.model.BaseSampleBean

interface IPerformanceSampler {

    fun onPageEnter(activity: Activity?)

    fun onPageExit(activity: Activity?)

    fun doSample()

    fun getSample(): BaseSampleBean?

    fun getRealtimeData(): Double
}
