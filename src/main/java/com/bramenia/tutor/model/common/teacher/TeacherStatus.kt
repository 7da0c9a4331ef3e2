package com.bramenia.tutor.model.common.teacher

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the lowercase names; a value matching neither constant gives null.
 */
enum class TeacherStatus {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("fired")
    FIRED
}
