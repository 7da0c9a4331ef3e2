/*
 * Keeps the open named sessions, gives each a new ID from a SequenceIDGenerator, and publishes a
 * fresh snapshot after every change; begin and end synchronize on the instance.
 */
package com.bramenia.android.frog

import com.bramenia.android.frog.identity.SequenceIDGenerator
import com.bramenia.android.frog.identity.SnowflakeGeneratorImpl
import com.bramenia.android.frog.utils.FrogDebugLogger

/**
 * 埋点会话
 */
internal class FrogSession(private val sessionLimit: Int) {

    private val records = mutableMapOf<String, Long>()
    private val idGenerator: SequenceIDGenerator = SnowflakeGeneratorImpl()

    /**
     * The map is replaced whole on each change, so readers can use it without taking the lock.
     */
    var sessionValue: Map<String, Long> = emptyMap()
        private set

    /**
     * 开始以一个新的[sessionName]命名的会话
     */
    @Synchronized
    fun begin(sessionName: String) {
        // A negative limit means no cap; at the limit, even beginning a name that is already open
        // is refused.
        if (sessionLimit >= 0 && records.size >= sessionLimit) {
            FrogDebugLogger.error(
                "Begin new session failed because count is out of session limit. " +
                    "sessionName: $sessionName, limit: $sessionLimit"
            )
            return
        }
        val sessionID = idGenerator.next()
        records[sessionName] = sessionID
        sessionValue = records.toMap()
    }

    /**
     * 结束以[sessionName]命名的会话
     */
    @Synchronized
    fun end(sessionName: String) {
        records.remove(sessionName)
        sessionValue = records.toMap()
    }
}
