/*
 * Builds one list from a category, placing the request units first and the resource units after
 * them, both created from that same category argument.
 */
package com.bramenia.android.apm.catalytic.definition

import com.bramenia.android.apm.catalytic.APMCatalyticUnit

internal fun getAPMCatalyticUnits(category: Int): List<APMCatalyticUnit> {
    val units: MutableList<APMCatalyticUnit> = mutableListOf()
    units.addAll(getAPMCatalyticRequestUnits(category))
    units.addAll(getAPMCatalyticResourceUnits(category))
    return units
}
