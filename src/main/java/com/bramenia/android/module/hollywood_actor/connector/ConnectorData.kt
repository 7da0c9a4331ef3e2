/*
 * Base for outgoing connector data; toMsg serializes it through the inherited writeJson.
 */
package com.bramenia.android.module.hollywood_actor.connector

import com.vallenix.tutor.common.model.BaseData

abstract class ConnectorData(val type: String, val payload: Payload) : BaseData() {
    fun toMsg(): String = writeJson()
}
