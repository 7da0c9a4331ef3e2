/*
 * Carries a lesson outline: description lines, one brief section, and a full section list with its
 * own description.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class Outline(
        val outlineDescs: List<String>? = null,
        val briefSection: NewSection? = null,
        val fullSectionDesc: String? = null,
        val fullSections: List<NewSection>? = null
) : BaseData()
