/*
 * Reads resource figures for the current process. CPU use comes from parsing the output of the top
 * command, with getCPUIndex locating the CPU column in top's header line. The open-file limit
 * comes from /proc/<pid>/limits, and the number of open descriptors from listing /proc/<pid>/fd.
 * The three public methods return 0 when the source can't be read or no matching line is found, so
 * callers can't tell that case from a real zero.
 */
package com.bramenia.android.apm.util;

import android.text.TextUtils;

import com.bramenia.android.apm.GlobalContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class SysUtils {

    public static float getCpuDataForO() {
        float result = 0.0f;
        Process process = null;
        String command;

        try {
            // The GlobalContext flag selects top in batch mode restricted to this pid with PID,
            // USER and %CPU columns; otherwise plain top -n 1 lists every process.
            if (GlobalContext.INSTANCE.isNewCpuRateWayEnable()) {
                int p = android.os.Process.myPid();
                command = "top -n 1 -o PID,USER,%CPU -b -p " + p;
                process = Runtime.getRuntime().exec(command);
            } else {
                process = Runtime.getRuntime().exec("top -n 1");
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String next;
            // Column index of the CPU figure from the most recent header line. It stays -1 until a
            // header is seen, so process rows before any header are ignored.
            int idx = -1;
            while ((next = reader.readLine()) != null) {
                next = next.trim();
                if (TextUtils.isEmpty(next)) {
                    continue;
                }
                // A header line sets the column, and a later header replaces an earlier one.
                int cpu = getCPUIndex(next);
                if (cpu != -1) {
                    idx = cpu;
                } else {
                    // Only a row beginning with this process's pid is parsed, and only once a
                    // header has given the column.
                    if (next.startsWith(String.valueOf(android.os.Process.myPid())) && idx != -1) {
                        String[] infoArrays = next.split("\\s+");
                        // A row with too few fields to reach the CPU column is skipped.
                        if (infoArrays.length <= idx) {
                            continue;
                        }
                        String cpuRate;
                        // Drops a trailing percent sign, e.g. "12%" becomes "12".
                        if (infoArrays[idx].endsWith("%")) {
                            cpuRate = infoArrays[idx].substring(0, infoArrays[idx].lastIndexOf("%"));
                        } else {
                            cpuRate = infoArrays[idx];
                        }
                        int cpuCount = Runtime.getRuntime().availableProcessors();
                        // Divides by the processor count, e.g. a reading of 50 on 4 processors
                        // gives 12.5.
                        result = Float.parseFloat(cpuRate) / cpuCount;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // The top process is destroyed whether parsing succeeded or threw.
                process.destroy();
            }
        }

        return result;
    }


    /**
     * Returns the position of the first whitespace-separated token containing "CPU", e.g. "PID
     * USER %CPU" gives 2, or -1 when the line has none.
     */
    private static int getCPUIndex(String str) {
        if (str.contains("CPU")) {
            String[] titles = str.split("\\s+");
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].contains("CPU")) {
                    return i;
                }
            }
        }
        return -1;
    }


    public static int getMaxFds() {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/limits", "r");
            String line;
            while ((line = file.readLine()) != null) {
                if (line.startsWith("Max open files")) {
                    // A line like "Max open files 32768 32768 files" splits into 6 tokens: the
                    // three words, the soft limit, the hard limit and the unit. Index 3 is the
                    // soft limit and index 4 the hard limit used as a fallback.
                    String[] infoArrays = line.split("\\s+");
                    if (infoArrays.length != 6) {
                        return 0;
                    }
                    String maxFdsStr = infoArrays[3];
                    if (TextUtils.isEmpty(maxFdsStr)) {
                        maxFdsStr = infoArrays[4];
                    }
                    if (TextUtils.isEmpty(maxFdsStr)) {
                        return 0;
                    }
                    // A value such as "unlimited" throws NumberFormatException, which is caught
                    // below, so 0 is returned.
                    return Integer.parseInt(maxFdsStr);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public static int getCurrentFds() {
        int fds = 0;
        // Each entry in the fd directory is one open descriptor. listFiles gives null when the
        // directory can't be listed, and 0 is returned then.
        File[] files = new File("/proc/" + android.os.Process.myPid() + "/fd").listFiles();
        if (null != files) {
            fds = files.length;
        }
        return fds;
    }
}
