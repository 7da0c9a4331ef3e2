/*
 * Declares the rule sets for the two network events. Each APMCatalyticUnit pairs a Urls path and
 * the caller's category with rules built by APMCatalyticValidator.makeRules, where requiredProp
 * and optionalProp name payload keys. Some optionalProp calls also pass a predicate that tests
 * whether the value is in a fixed list of Values strings. The list is returned with diagnose first
 * and request second, and getAPMCatalyticUnits appends it ahead of the resource units.
 */
package com.bramenia.android.apm.catalytic.definition

import com.bramenia.android.apm.catalytic.APMCatalyticUnit
import com.bramenia.android.apm.catalytic.APMCatalyticValidator

/**
 * The category is stored in both units as given; nothing here inspects it.
 */
internal fun getAPMCatalyticRequestUnits(category: Int): List<APMCatalyticUnit> {
    return listOf(
        APMCatalyticUnit(
            APMCatalyticConstant.Urls.PERFORMANCE_NETWORK_DIAGNOSE,
            category,
            APMCatalyticValidator.makeRules {
                // HOST, PING and TRACERT are declared with requiredProp, and the other diagnose
                // keys use optionalProp.
                requiredProp(APMCatalyticConstant.Keys.HOST)
                requiredProp(APMCatalyticConstant.Keys.PING)
                requiredProp(APMCatalyticConstant.Keys.TRACERT)
                optionalProp(APMCatalyticConstant.Keys.LOCAL_DNS)
                optionalProp(APMCatalyticConstant.Keys.LOCAL_GATEWAY)
                // This membership test uses String equality, so "wifi" passes while "WiFi" or "5g"
                // does not.
                optionalProp(APMCatalyticConstant.Keys.NETWORK_TYPE) {
                    it in listOf(
                        APMCatalyticConstant.Values.CELLULAR,
                        APMCatalyticConstant.Values.ETHERNET,
                        APMCatalyticConstant.Values.OFFLINE,
                        APMCatalyticConstant.Values.UNKNOWN,
                        APMCatalyticConstant.Values.WIFI
                    )
                }
                // REQUESTS takes no predicate, unlike NETWORK_TYPE above.
                optionalProp(APMCatalyticConstant.Keys.REQUESTS)
            }),
        APMCatalyticUnit(
            APMCatalyticConstant.Urls.PERFORMANCE_NETWORK_REQUEST,
            category,
            APMCatalyticValidator.makeRules {
                // The six required keys, like the optional ones after them, are sorted by constant
                // name. Keeping that order when adding a key makes a duplicate easy to spot.
                requiredProp(APMCatalyticConstant.Keys.FETCH_CREATED)
                requiredProp(APMCatalyticConstant.Keys.FETCH_END)
                requiredProp(APMCatalyticConstant.Keys.FETCH_START)
                requiredProp(APMCatalyticConstant.Keys.METHOD)
                requiredProp(APMCatalyticConstant.Keys.REQUEST_URL)
                requiredProp(APMCatalyticConstant.Keys.STATUS_CODE)
                optionalProp(APMCatalyticConstant.Keys.CONNECT_END)
                optionalProp(APMCatalyticConstant.Keys.CONNECT_START)
                optionalProp(APMCatalyticConstant.Keys.DNS_END)
                optionalProp(APMCatalyticConstant.Keys.DNS_START)
                optionalProp(APMCatalyticConstant.Keys.EXCEPTION)
                // Four strings are accepted here. OFFLINE is valid for network type but fails this
                // fetch-type test.
                optionalProp(APMCatalyticConstant.Keys.FETCH_TYPE) {
                    it in listOf(
                        APMCatalyticConstant.Values.LOAD,
                        APMCatalyticConstant.Values.LOCAL,
                        APMCatalyticConstant.Values.PUSH,
                        APMCatalyticConstant.Values.UNKNOWN
                    )
                }
                // This repeats the five-value list from the diagnose unit, so changing the
                // accepted network types means editing both copies.
                optionalProp(APMCatalyticConstant.Keys.NETWORK_TYPE) {
                    it in listOf(
                        APMCatalyticConstant.Values.CELLULAR,
                        APMCatalyticConstant.Values.ETHERNET,
                        APMCatalyticConstant.Values.OFFLINE,
                        APMCatalyticConstant.Values.UNKNOWN,
                        APMCatalyticConstant.Values.WIFI
                    )
                }
                // None of the remaining keys take a predicate, and no rule here relates one timing
                // mark to another.
                optionalProp(APMCatalyticConstant.Keys.OPERATOR)
                optionalProp(APMCatalyticConstant.Keys.PROTOCOL)
                optionalProp(APMCatalyticConstant.Keys.REMOTE_IP)
                optionalProp(APMCatalyticConstant.Keys.REMOTE_PORT)
                optionalProp(APMCatalyticConstant.Keys.REQUEST_BODY_BYTES)
                optionalProp(APMCatalyticConstant.Keys.REQUEST_BODY_TRANSFER_BYTES)
                optionalProp(APMCatalyticConstant.Keys.REQUEST_END)
                optionalProp(APMCatalyticConstant.Keys.REQUEST_HEADER_BYTES)
                optionalProp(APMCatalyticConstant.Keys.REQUEST_START)
                optionalProp(APMCatalyticConstant.Keys.RESPONSE_BODY_BYTES)
                optionalProp(APMCatalyticConstant.Keys.RESPONSE_BODY_TRANSFER_BYTES)
                optionalProp(APMCatalyticConstant.Keys.RESPONSE_END)
                optionalProp(APMCatalyticConstant.Keys.RESPONSE_HEADERS)
                optionalProp(APMCatalyticConstant.Keys.RESPONSE_HEADER_BYTES)
                optionalProp(APMCatalyticConstant.Keys.RESPONSE_START)
                optionalProp(APMCatalyticConstant.Keys.TLS_END)
                optionalProp(APMCatalyticConstant.Keys.TLS_PROTOCOL)
                optionalProp(APMCatalyticConstant.Keys.TLS_START)
                optionalProp(APMCatalyticConstant.Keys.TLS_SUITE)
            }
        )
    )
}
