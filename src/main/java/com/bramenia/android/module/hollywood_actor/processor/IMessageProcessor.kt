package com.bramenia.android.module.hollywood_actor.processor

import com.bramenia.android.module.hollywood_actor.dispatcher.Message

interface IMessageProcessor {

    /**
     * A processor should only receive messages for which this returns true.
     */
    fun canHandle(message: Message): Boolean

    fun process(message: Message)
}
