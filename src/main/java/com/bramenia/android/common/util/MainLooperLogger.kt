/*
 * Passes the main Looper's message log on to several Printers. Adding the first logger installs
 * this object as the main looper's message logging, and removing the last one uninstalls it. The
 * HashSet ignores a logger added twice, and every method locks on this object.
 */
package com.bramenia.android.common.util

import android.os.Looper
import android.util.Printer

import java.util.HashSet

object MainLooperLogger : Printer {
    private val loggers: HashSet<Printer> by lazy { hashSetOf<Printer>() }

    @Synchronized
    override fun println(message: String?) {
        for (printer in loggers) {
            printer.println(message)
        }
    }

    @Synchronized
    fun addMessageLogging(logger: Printer) {
        if (loggers.isEmpty()) {
            loggers.add(logger)
            // This replaces any Printer that was set on the main looper before.
            Looper.getMainLooper().setMessageLogging(this)
        } else {
            loggers.add(logger)
        }
    }

    @Synchronized
    fun removeMessageLogging(logger: Printer) {
        loggers.remove(logger)
        if (loggers.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null)
        }
    }
}
