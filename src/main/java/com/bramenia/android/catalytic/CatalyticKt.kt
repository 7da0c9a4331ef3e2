/*
 * Fixes the JVM class name for this file and holds a private tag constant.
 */
@file:JvmName("CatalyticKt")

package com.bramenia.android.catalytic

private const val TAG = "Catalytic"
