/*
 * Base of every incoming message; its type string selects the concrete subclass during
 * deserialization.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData

abstract class Message(val type: String) : BaseData()
