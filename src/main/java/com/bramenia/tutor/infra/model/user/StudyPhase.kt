package com.bramenia.tutor.infra.model.user

/**
 * NONE is the only constant; new phases need new entries here.
 */
enum class StudyPhase {
    NONE
}
