package com.bramenia.android.module.hollywood_actor.processor.command

import com.bramenia.android.module.hollywood_actor.dispatcher.Message
import com.bramenia.android.module.hollywood_actor.dispatcher.RoomCommandMessage
import com.bramenia.android.module.hollywood_actor.processor.IMessageProcessor

class CommandTrigger : IMessageProcessor {

    /**
     * setPipe must be called before any message is processed, or the lateinit access throws.
     */
    private lateinit var pipe: Pipe

    fun setPipe(pipe: Pipe) {
        this.pipe = pipe
    }

    override fun canHandle(message: Message): Boolean {
        return message is RoomCommandMessage
    }

    override fun process(message: Message) {
        (message as? RoomCommandMessage)?.let {
            pipe.send(it.payload)
        }
    }
}
