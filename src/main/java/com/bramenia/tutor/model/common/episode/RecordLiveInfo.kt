/*
 * Record-live flags, assignable only inside this class; isStudentDownload is true only for an
 * exact mode match, so a null mode gives false.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

class RecordLiveInfo : BaseData() {
    var isRecordLive: Boolean = false
        private set
    var recordLivePlayMode: String? = null
        private set

    fun isStudentDownload(): Boolean {
        return "studentDownloadVideo" == recordLivePlayMode
    }
}
