/*
 * Certification record for a teacher; any omitted field defaults to null, or to false for enable.
 */
package com.bramenia.tutor.model.common.teacher

import com.vallenix.tutor.common.model.BaseData

class TeacherCertification(
        val certificationDesc: String? = null,
        val enable: Boolean = false,
        val url: String? = null
) : BaseData()
