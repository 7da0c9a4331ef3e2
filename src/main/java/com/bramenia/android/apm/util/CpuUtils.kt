/*
 * Reads cumulative CPU time counters from procfs for CPU sampling: the system-wide total from the
 * first line of /proc/stat and this process's own time from /proc/self/stat. Each call returns the
 * value, or -1 on failure, paired with a flag that is true when the file is missing or empty and
 * false for too few fields or a parse error.
 */
package com.bramenia.android.apm.util

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

object CpuUtils {

    /**
     * 总cpu时间和测量是否被中断
     */
    fun getTotalCpuTime(): Pair<Long, Boolean> {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(FileInputStream("/proc/stat")), 1000)
            val load = reader.readLine() ?: return -1L to true
            val toks = load.split(" ")
            if (toks.size < 9) {
                return -1L to false
            }
            // The cpu line has two spaces after its label, so toks[1] is empty and indices 2
            // through 8 are user, nice, system, idle, iowait, irq and softirq.
            val totalCpuTime = toks[2].toLong() +
                    toks[3].toLong() +
                    toks[4].toLong() +
                    toks[5].toLong() +
                    toks[6].toLong() +
                    toks[7].toLong() +
                    toks[8].toLong()
            return totalCpuTime to false
        } catch (t: Throwable) {
            val isMeasureInterrupted = t is FileNotFoundException
            PerfLogger.error("cpu_sampler", throwable = t)
            return -1L to isMeasureInterrupted
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * app cpu时间和测量是否被中断
     */
    fun getAppCpuTime(): Pair<Long, Boolean> {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(FileInputStream("/proc/self/stat")), 1000)
            val load = reader.readLine() ?: return -1L to true
            val toks = load.split(" ")
            if (toks.size < 17) {
                return -1L to false
            }
            // Indices 13 to 16 are utime, stime, cutime and cstime, the clock ticks of this
            // process and its waited-for children.
            return ((toks[13].toLong() + toks[14].toLong() + toks[15].toLong() + toks[16].toLong()) to false)
        } catch (t: Throwable) {
            val isMeasureInterrupted = t is FileNotFoundException
            PerfLogger.error("cpu_sampler", throwable = t)
            return -1L to isMeasureInterrupted
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
    }
}
