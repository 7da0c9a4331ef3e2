/*
 * Reports live threads for diagnostics: names from the JVM's stack-trace snapshot, and a count
 * from the root thread group.
 */
package com.bramenia.android.apm.util

object ThreadUtil {
    @JvmStatic
    fun getThreadNames(): List<String> {
        val threadNames = ArrayList<String>()
        val threadSet = Thread.getAllStackTraces().keys
        for (thread in threadSet) {
            threadNames.add(thread.name)
        }
        return threadNames
    }

    @JvmStatic
    fun getThreadCount(): Int {
        var currentGroup = Thread.currentThread().threadGroup
        var parentGroup = currentGroup?.parent
        // Climbs to the root group so activeCount covers threads of every group, not only the
        // caller's.
        while (parentGroup != null) {
            currentGroup = parentGroup
            parentGroup = currentGroup.parent
        }
        return currentGroup?.activeCount() ?: 0
    }
}
