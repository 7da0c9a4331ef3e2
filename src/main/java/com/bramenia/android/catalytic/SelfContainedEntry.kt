/*
 * Marker type for the single result that a unit aggregates from a group.
 */
package com.bramenia.android.catalytic

interface SelfContainedEntry
