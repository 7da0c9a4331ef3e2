/*
 * Builds a fixed list of ten performance-event units, each pairing an event path under
 * /event/performance/track with the caller's category and a rule set that
 * APMCatalyticValidator.makeRules builds from property names. Each call constructs a fresh list
 * and fresh units.
 */
package com.bramenia.android.apm.catalytic.definition

import com.bramenia.android.apm.catalytic.APMCatalyticUnit
import com.bramenia.android.apm.catalytic.APMCatalyticValidator

/**
 * The category argument goes unchanged into every unit, so one call yields units of a single
 * category; calling with 3, for example, gives ten units that all carry 3.
 */
internal fun getAPMCatalyticResourceUnits(category: Int) = listOf(
    APMCatalyticUnit("/event/performance/track/cpuOverload", category,
        APMCatalyticValidator.makeRules {
            requiredProp("threads")
            requiredProp("timestamp")
        }),
    APMCatalyticUnit("/event/performance/track/image", category,
        APMCatalyticValidator.makeRules {
            requiredProp("page")
            requiredProp("size")
            requiredProp("url")
        }),
    APMCatalyticUnit("/event/performance/track/lag", category,
        APMCatalyticValidator.makeRules {
            requiredProp("backtrace")
            requiredProp("duration")
            requiredProp("timestamp")
        }),
    APMCatalyticUnit("/event/performance/track/memoryGrowth", category,
        APMCatalyticValidator.makeRules {
            // memoryGrowth names four properties, the most of any unit in this list.
            requiredProp("currentMemory")
            requiredProp("lastMemory")
            requiredProp("page")
            requiredProp("sampleType")
        }),
    APMCatalyticUnit("/event/performance/track/oom", category,
        APMCatalyticValidator.makeRules {
            requiredProp("backtrace")
            requiredProp("page")
            requiredProp("timestamp")
        }),
    APMCatalyticUnit("/event/performance/track/pageload", category,
        APMCatalyticValidator.makeRules {
            requiredProp("costs")
            requiredProp("page")
        }),
    APMCatalyticUnit("/event/performance/track/startup", category,
        APMCatalyticValidator.makeRules {
            // startup names a single property, the fewest of any unit here.
            requiredProp("costs")
        }),
    APMCatalyticUnit("/event/performance/track/threadOverload", category,
        APMCatalyticValidator.makeRules {
            // threadOverload uses the same two property names as cpuOverload.
            requiredProp("threads")
            requiredProp("timestamp")
        }),
    APMCatalyticUnit("/event/performance/track/transactionTooLarge", category,
        APMCatalyticValidator.makeRules {
            requiredProp("bundleTotalSize")
            requiredProp("page")
            // argumentsTotalSize is the only property in this list registered through
            // optionalProp; every other property uses requiredProp.
            optionalProp("argumentsTotalSize")
        }),
    APMCatalyticUnit("/event/performance/track/usage", category,
        APMCatalyticValidator.makeRules {
            requiredProp("page")
            requiredProp("payload")
        })
)
