/*
 * Parses each raw text message once and hands it to every registered processor that accepts it.
 * Several processors may handle the same message.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.bramenia.android.common.helper.GsonHelper
import com.bramenia.android.module.hollywood_actor.processor.IMessageProcessor

class MessageDispatcher {
    /**
     * An insertion-ordered set, so processors run in the order they were registered and
     * registering an equal processor again is ignored.
     */
    private val processorSet = mutableSetOf<IMessageProcessor>()
    fun register(processor: IMessageProcessor) {
        processorSet.add(processor)
    }

    fun unregisterAll() {
        processorSet.clear()
    }

    fun dispatch(text: String) {
        val message = translate(text)
        processorSet.forEach {
            if (it.canHandle(message)) {
                it.process(message)
            }
        }
    }

    private fun translate(text: String): Message {
        return GsonHelper.fromJson(text, Message::class.java)
    }

}
