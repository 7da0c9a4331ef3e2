/*
 * Queues logs in a bounded list until restoreData hands them over once and marks the stash
 * restored; after that stashData returns false, and reset reopens it.
 */
package com.bramenia.android.frog

import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.util.LinkedList

/**
 * A class that can stash and restore any logs that would be sent
 * before [Frog] is initialized.
 */
internal class FrogStash(private val stashLimit: Int) {
    private var restored: Boolean = false
    private val stashArea = LinkedList<FrogData>()

    /**
     * Restored is checked again inside the lock, so a call racing restoreData is either queued
     * before the drain or returns false.
     */
    fun stashData(data: FrogData): Boolean = if (!restored) {
        synchronized(this) {
            if (!restored) {
                // The oldest item goes first, so the newest data always fits.
                while (stashArea.size >= stashLimit) {
                    val droppedData = stashArea.pollFirst()
                    FrogDebugLogger.error("Frog has not been initialized yet! Drop incoming item.") {
                        data(droppedData)
                    }
                }
                stashArea.addLast(data)
                FrogDebugLogger.warning("Frog has not been initialized yet! Stash current item.") {
                    data(data)
                }
                true
            } else {
                false
            }
        }
    } else false

    fun restoreData(block: (List<FrogData>) -> Unit) {
        synchronized(this) {
            // The callback sees the live list, which is cleared once it returns, so it must copy
            // anything it keeps.
            block(stashArea)
            stashArea.clear()
            restored = true
        }
    }

    @Suppress("unused")
    fun reset() {
        synchronized(this) {
            stashArea.clear()
            restored = false
        }
    }
}
