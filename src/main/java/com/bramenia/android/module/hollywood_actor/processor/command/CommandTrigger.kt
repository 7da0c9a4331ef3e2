package com.bramenia.android.module.hollywood_actor.processor.command

import com.bramenia.android.module.hollywood_actor.dispatcher.Message
import com.bramenia.android.module.hollywood_actor.dispatcher.RoomCommandMessage
import com.bramenia.android.module.hollywood_actor.processor.IMessageProcessor

class CommandTrigger : IMessageProcessor {

    /**
     * Set when the config has an engine callback; without it room commands are not taken.
     */
    private lateinit var pipe: Pipe

    fun setPipe(pipe: Pipe) {
        this.pipe = pipe
    }

    override fun canHandle(message: Message): Boolean {
        return message is RoomCommandMessage && ::pipe.isInitialized
    }

    override fun process(message: Message) {
        (message as? RoomCommandMessage)?.let {
            pipe.send(it.payload)
        }
    }
}
