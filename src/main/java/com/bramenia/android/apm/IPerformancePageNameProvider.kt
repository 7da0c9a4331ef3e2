/*
 * Declares one read-only string property, pageNameForPerformance, that every implementer must
 * supply.
 */
package com.bramenia.android.apm

interface IPerformancePageNameProvider {
    val pageNameForPerformance: String
}
