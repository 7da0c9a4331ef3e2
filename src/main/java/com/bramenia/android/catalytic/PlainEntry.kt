/*
 * Marker type for raw input entries that units group and aggregate.
 */
package com.bramenia.android.catalytic

interface PlainEntry
