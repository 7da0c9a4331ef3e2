/*
 * Result entry whose url, category and props become one Carp log.
 */
package com.bramenia.android.apm.catalytic

import com.bramenia.android.catalytic.SelfContainedEntry

data class APMCatalyticSelfContainedEntry(
    val url: String,
    val category: Int,
    val props: Map<String, String>
) : SelfContainedEntry
