package com.bramenia.android.net.diagno.model

/**
 * What one diagnosis of a host found; null where a step gave nothing.
 */
class LDNetDiagnoResult(
    var host: String? = null,
    var pingResult: List<String>? = null,
    var tracertResult: List<String>? = null,
    var localGateway: String? = null,
    var localDNS: String? = null
)
