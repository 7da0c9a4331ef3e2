package com.bramenia.android.module.hollywood_actor.connector

import com.vallenix.tutor.common.model.BaseData

/**
 * The payload of a [ConnectorData] frame, written into the frame's JSON with its own fields.
 */
open class Payload : BaseData()
