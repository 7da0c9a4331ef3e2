package com.bramenia.android.carp.dispatcher

import com.bramenia.android.carp.proto.CarpProto
import com.bramenia.android.carp.utils.toCarpByteArray
import com.bramenia.android.common.state.CommonState

/**
 * Encodes the common state, together with its extension entries, as a Carp header.
 */
internal fun CommonState.toCarpByteArray(): ByteArray {
    // The map keeps insertion order, so the header lists the built-in keys first, then any new
    // extension keys.
    val kv = mutableMapOf(
        "userId" to userId.toString(),
        "YFD_U" to deviceId,
        "hostProductId" to hostProductId.toString(),
        "osVersion" to osVersion,
        "hostAppVersion" to hostAppVersion,
        "model" to model,
        "manufacturer" to manufacturer,
        "appHubBuildId" to appHubBuildId,
    )
    // Extension entries go in last, so an extension key such as "userId" replaces the built-in
    // value.
    kv.putAll(extension)
    return CarpProto.Header
        .newBuilder()
        .addAllKeyValues(
            kv.map { (key, value) ->
                CarpProto.KeyValue.newBuilder()
                    .setKey(key)
                    .setValue(value)
                    .build()
            }
        )
        .build()
        .toCarpByteArray()
}
