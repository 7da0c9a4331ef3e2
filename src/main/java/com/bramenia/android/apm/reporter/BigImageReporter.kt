/*
 * Reports an oversized network image by posting a task to PerformanceTaskDispatcher; when the task
 * runs, it builds a page, url and size map and passes it to PerformanceReporter.report.
 */
package com.bramenia.android.apm.reporter

import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.task.AbstractPerformanceTask
import com.bramenia.android.apm.task.PerformanceTaskDispatcher

object BigImageReporter {
    fun reportNow(imageBean: NetImageBean) {
        PerformanceTaskDispatcher.post(object : AbstractPerformanceTask() {
            override fun execute() {
                reportBigImageData(imageBean)
            }
        })
    }

    private fun reportBigImageData(imageBean: NetImageBean) {
        val params = mutableMapOf<String, String>()
        // The page name is read when the task executes, not when reportNow is called.
        params["page"] = PerformanceActivityLifecycleManager.currentPageName
        params["url"] = imageBean.url
        params["size"] = imageBean.bitmapSizeMB.toString()
        PerformanceReporter.report("/event/performance/track/image", params)
    }
}
