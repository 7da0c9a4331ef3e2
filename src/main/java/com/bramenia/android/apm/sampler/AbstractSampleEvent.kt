/*
 * Base for a sampled event. Subclasses build a BaseSampleBean, and getSampleBean stamps it with
 * the synced time, the page name and the event type. toString serialises the subclass bean to JSON
 * with Gson. It returns an empty string when there is no bean or when serialising fails.
 */
package com.bramenia.android.apm.sampler

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.util.PerfLogger
import com.bramenia.android.common.util.TimeUtils
import java.text.DecimalFormat

abstract class AbstractSampleEvent(var pageName: String) {

    var sampleCount: Int = 0
        protected set

    abstract fun getEventType(): String

    protected abstract fun toSampleBean(): BaseSampleBean?

    fun getSampleBean(): BaseSampleBean? {
        val sampleBean = toSampleBean()
        if (sampleBean != null) {
            sampleBean.timestamp = TimeUtils.getSyncTimeMillis()
            sampleBean.page = this.pageName
            sampleBean.type = getEventType()
        }

        return sampleBean
    }

    override fun toString(): String {
        // toSampleBean runs again here for the check and the JSON, so the serialised bean lacks
        // the stamps that getSampleBean adds.
        if (toSampleBean() == null) {
            return ""
        } else {
            try {
                return Gson().toJson(toSampleBean())
            } catch (e: JsonIOException) {
                PerfLogger.error(this.javaClass.simpleName, "SampleEvent toString failed", e)
            }

            return ""
        }
    }

    companion object {
        val DECIMAL_FORMAT = DecimalFormat("#.##")
    }
}
