/*
 * Open base whose mutable timestamp, page and type fields are inherited by the CPU, lag and memory
 * sample classes.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

open class BaseSampleBean: BaseData() {
    var timestamp: Long = 0
    var page: String = ""
    var type: String = ""
}
