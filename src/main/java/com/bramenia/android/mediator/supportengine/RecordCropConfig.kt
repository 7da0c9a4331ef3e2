/*
 * Immutable crop settings for recording: offsets, width and height ratios, and a screen size.
 */
package com.bramenia.android.mediator.supportengine

import com.bramenia.android.common.util.DimenUtils

/**
 * When omitted, the screen size defaults are evaluated for each new instance, reading the physical
 * screen size at that moment.
 */
data class RecordCropConfig(val offsetX:Float = 0f, val offsetY:Float = 0f,
                            val widthRatio:Float = 1f, val heightRatio:Float = 1f,
                            val screenWidth:Float = DimenUtils.getPhysicalScreenWidth().toFloat(),
                            val screenHeight:Float = DimenUtils.getPhysicalScreenHeight().toFloat())
