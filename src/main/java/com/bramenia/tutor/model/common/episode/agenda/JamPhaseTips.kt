/*
 * Per-JamType phase texts; fromType picks the constant for a JamType and getTip returns the text
 * that matches a JamAgendaPhase.
 */
package com.bramenia.tutor.model.common.episode.agenda

/**
 * 考试 phase对应的话术。不同的考试类型话术不同。
 */
enum class JamPhaseTips(
    val new: String,
    val opened: String,
    val ongoing: String,
    val completed: String,
    val unknown: String = ""
) {
    /**
     * completed is empty for both constants and unknown keeps its empty default, so the COMPLETED
     * and UNKNOWN phases yield an empty string.
     */
    NORMALJAM("考试", "可进入考场", "正在考试", ""),
    GIFTJAM("测评", "可进入测评", "正在测评", ""),
    ;

    companion object {
        @JvmStatic
        fun fromType(jamType: JamType) = when (jamType) {
            JamType.NORMAL -> NORMALJAM
            JamType.GIFTPACK -> GIFTJAM
        }
    }

    /**
     * @param jamAgendaPhase
     * @return JAM 根据不同的场次与状态展示不同的话术
     */
    fun getTip(jamAgendaPhase: JamAgendaPhase) = when (jamAgendaPhase) {
        JamAgendaPhase.NEW -> new
        JamAgendaPhase.OPENED -> opened
        JamAgendaPhase.ONGOING -> ongoing
        JamAgendaPhase.COMPLETED -> completed
        JamAgendaPhase.UNKNOWN -> unknown
    }

}
