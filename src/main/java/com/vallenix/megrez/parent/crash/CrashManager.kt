/*
 * Records uncaught exceptions to crash.log in the app's files directory and lets JavaScript read
 * that log on a later launch. Constructing the module installs a process-wide default handler that
 * writes the crash details and then exits the process. `wasLastCrashed` reports whether the file
 * exists. `getLastCrashLog` returns the file's text and deletes the file, so a report is consumed
 * once.
 */
package com.vallenix.megrez.parent.crash

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File
import java.io.FileWriter
import kotlin.system.exitProcess

class CrashManager(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "CrashManager"
    }

    init {
        // This replaces any earlier default handler without calling it, and each construction of
        // the module installs the handler again.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                val crashLogFile = getCrashLogFile()
                Log.d("CrashManager123", "crashLogFile: ${crashLogFile.exists()}")
                // FileWriter opens without append, so each crash overwrites the file and only the
                // latest crash is kept.
                FileWriter(crashLogFile).use { writer ->
                    writer.write("Crash Time: ${System.currentTimeMillis()}\n")
                    writer.write("Thread: ${thread.name}\n")
                    writer.write("Exception: ${throwable.message}\n")
                    writer.write("Stack Trace:\n")
                    throwable.stackTrace.forEach {
                        writer.write("    $it\n")
                    }
                }
            } catch (e: Exception) {
                Log.e("CrashManager", "Error writing crash log", e)
            }

            // This runs even when writing the log failed, so the process always ends here with
            // status 1.
            exitProcess(1)
        }
    }

    @ReactMethod
    fun wasLastCrashed(promise: Promise) {
        try {
            val crashLogFile = getCrashLogFile()
            Log.d("CrashManager", "crashLogFile: ${crashLogFile.exists()}")
            // This reports true for every check until `getLastCrashLog` deletes the file.
            promise.resolve(crashLogFile.exists())
        } catch (e: Exception) {
            promise.reject("ERROR", e)
        }
    }

    @ReactMethod
    fun getLastCrashLog(promise: Promise) {
        try {
            val crashLogFile = getCrashLogFile()
            val log = if (crashLogFile.exists()) {
                // The file is deleted after it is read, so a second call returns "".
                crashLogFile.readText().also {
                    crashLogFile.delete()
                }
            } else {
                ""
            }
            promise.resolve(log)
        } catch (e: Exception) {
            promise.reject("ERROR", e)
        }
    }

    @ReactMethod
    fun makeCrash() {
        Log.d("CrashManager123", "makeCrash")
        throw NullPointerException("Test crash from React Native")
    }

    private fun getCrashLogFile(): File {
        return File(reactApplicationContext.filesDir, "crash.log")
    }
}
