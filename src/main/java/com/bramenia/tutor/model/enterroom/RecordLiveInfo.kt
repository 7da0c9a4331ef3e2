/*
 * Record-live flag plus a play mode string.
 */
package com.bramenia.tutor.model.enterroom

data class RecordLiveInfo(
        val isRecordLive: Boolean,
        val recordLivePlayMode: String?
) {
    /**
     * Exact, case-sensitive match on the mode; a null mode returns false.
     */
    fun isStudentDownload(): Boolean {
        return "studentDownloadVideo" == recordLivePlayMode
    }

}
