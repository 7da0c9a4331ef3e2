/*
 * Wraps a lazily created Catalytic engine: init registers the units for the given category plus a
 * fallback QoE unit and sends each resulting entry to Carp as a log tagged with the product id and
 * app version, while log feeds plain page-view entries into the engine.
 */
package com.bramenia.android.apm.catalytic

import com.bramenia.android.apm.catalytic.definition.getAPMCatalyticUnits
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.CarpLog
import com.bramenia.android.catalytic.Catalytic

internal class APMCatalytic {

    private val catalytic: Catalytic<APMCatalyticPlainEntry, APMCatalyticSelfContainedEntry> by lazy {
        Catalytic()
    }

    /**
     * 初始化 APMCatalytic。
     */
    internal fun init(
        productId: Int,
        category: Int,
        appVersion: String
    ) {
        getAPMCatalyticUnits(category).forEach { unit ->
            catalytic.register(unit)
        }
        catalytic.register(FallbackQoECatalyticUnit)

        // productId and appVersion are captured from init; url, category and props come from each
        // result entry.
        catalytic.setResultHandler { entry ->
            Carp.log(CarpLog.Builder(entry.url)
                .setCategory(entry.category)
                .setProductId(productId)
                .setAppVersion(appVersion)
                .build(entry.props))
        }
    }

    /**
     * props become the entry's common properties and actionProps its own properties.
     */
    internal fun log(
        url: String,
        action: String,
        traceId: String,
        props: Map<String, String> = mapOf(),
        actionProps: Map<String, String> = mapOf()
    ) {
        catalytic.add(APMCatalyticPlainEntry(url, action, traceId, props, actionProps))
    }
}
