/*
 * Turns a CommonState into a protobuf Header of key-value pairs, then encodes that Header with the
 * imported toCommonLogByteArray helper.
 */
package com.bramenia.android.common.log.dispatch

import com.bramenia.android.common.log.proto.CommonLogProto
import com.bramenia.android.common.log.utils.toCommonLogByteArray
import com.bramenia.android.common.state.CommonState

/**
 * Starts with seven fixed entries; userId and hostProductId pass through toString so every value
 * is a String.
 */
internal fun CommonState.toCommonLogByteArray(): ByteArray =
    mutableMapOf<String, String>(
        "userId" to userId.toString(),
        "deviceId" to deviceId,
        "hostProductId" to hostProductId.toString(),
        "osVersion" to osVersion,
        "hostAppVersion" to hostAppVersion,
        "model" to model,
        "manufacturer" to manufacturer
    ).apply {
        // Extension entries are merged after the fixed ones, so an extension key such as "model"
        // overwrites the built-in value; mutableMapOf keeps insertion order, which the KeyValue
        // list follows.
        putAll(extension)
    }.let { map -> 
        CommonLogProto.Header.newBuilder()
            .addAllKeyValues(
                map.map { (key, value) ->
                    CommonLogProto.KeyValue.newBuilder()
                        .setKey(key)
                        .setValue(value)
                        .build()
                }
            )
            .build()
    }
    .toCommonLogByteArray()
