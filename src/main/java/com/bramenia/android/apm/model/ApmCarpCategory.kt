/*
 * Pairs two integer counts, resource and request, with no defaults, so both must be passed.
 */
package com.bramenia.android.apm.model

data class ApmCarpCategory(
    val resource: Int,
    val request: Int
)
