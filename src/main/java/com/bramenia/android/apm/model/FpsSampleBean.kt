package com.bramenia.android.apm.model

/**
 * The average frame rate of the latest sampling window; 0 means no frames were counted.
 */
class FpsSampleBean(
    var avgFps: Float = 0f
) : BaseSampleBean()
