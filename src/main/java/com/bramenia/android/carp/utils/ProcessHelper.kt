/*
 * Resolves the current process name by trying the platform API on Android P and later, then
 * /proc/<pid>/cmdline, then the ActivityManager list of running processes, and caches the first
 * result in a field for later calls.
 */
package com.bramenia.android.carp.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.FileInputStream

object ProcessHelper {

  private var processName: String? = null

  /**
   * 获取进程名
   */
  @JvmStatic
  fun getProcessName(context: Context): String? {
    // The cache is only used when non-empty, so a null or empty lookup is tried again on the next
    // call.
    if (!processName.isNullOrEmpty()) {
      return processName
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      processName = Application.getProcessName()
      return processName
    }
    getProcessNameViaProc()?.let {
      processName = it
      return it
    }
    getProcessNameViaActivityManager(context)?.let {
      processName = it
      return it
    }
    return null
  }

  private fun getProcessNameViaProc(): String? {
    val procFile = "/proc/${Process.myPid()}/cmdline"
    val bytes = ByteArray(1024)
    val stream = FileInputStream(procFile)
    return kotlin.runCatching {
      stream.use {
        val length = it.read(bytes)
        if (length > 0) {
          // cmdline ends its arguments with NUL bytes; trimming every character at or below a
          // space strips them from both ends.
          String(bytes, 0, length).trim { it <= ' ' }
        } else {
          null
        }
      }
    }.getOrNull()
  }

  private fun getProcessNameViaActivityManager(context: Context): String? {
    val pid = Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val processes = manager?.runningAppProcesses ?: return null
    return processes.find { it.pid == pid }?.processName
  }
}
