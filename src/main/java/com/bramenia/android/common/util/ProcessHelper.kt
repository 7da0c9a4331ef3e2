/*
 * Finds the name of the running process and caches it so later calls skip the lookup. On API 28
 * and up it asks Application directly; below that it reads /proc/<pid>/cmdline first and falls
 * back to scanning ActivityManager's running processes for this pid.
 */
package com.bramenia.android.common.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.jvm.JvmStatic

object ProcessHelper {

    /**
     * Cache shared by all calls; null or empty counts as unresolved, so an empty result is looked
     * up again next time.
     */
    private var processName: String? = null

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun getProcessName(context: Context?): String? {
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
            return processName
        }
        // Below API 28, context is used only if the /proc read yields null.
        var name = getProcessNameViaProc()
        if (name != null) {
            processName = name
            return name
        }
        name = getProcessNameViaActivityManager(context)
        if (name != null) {
            processName = name
            return name
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    private fun getProcessNameViaProc(): String? {
        val myPid = android.os.Process.myPid()
        val procFilePath = "/proc/$myPid/cmdline"
        // Reads at most 1024 bytes; cmdline is NUL-separated, so the trim of every char up to ' '
        // removes the trailing NUL padding.
        val buffer = ByteArray(1024)
        // Opening sits outside runCatching, so a missing file throws FileNotFoundException to the
        // caller as declared; only read errors become null.
        val stream = FileInputStream(procFilePath)
        return kotlin.runCatching {
            stream.use { inputStream ->
                val n = inputStream.read(buffer)
                if (n > 0) {
                    String(buffer, 0, n).trim { it <= ' ' }
                } else null
            }
        }.getOrNull()
    }

    private fun getProcessNameViaActivityManager(context: Context?): String? {
        val context = context ?: return null

        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        // Takes the first entry whose pid matches; a null list or no match gives null.
        manager.runningAppProcesses?.firstOrNull {
            it.pid == pid
        }?.let { info ->
            return info.processName
        }
        return null
    }
}
