/*
 * Bottom-button texts per JamType: the enter label and the waiting text shown before entry opens;
 * fromType maps each JamType to one constant.
 */
package com.bramenia.tutor.model.common.episode.agenda

/**
 * 底部按钮进入的话术, 有未开始 与已开始两种话术。不同 jam 类型的话术不同。
 */
enum class JamEnterTips(
    val enter: String,
    val waiting: String
) {
    NORMALJAM("进入考场", "考试前10分钟才可进入考场"),
    GIFTJAM("进入测评", "提前10分钟才可进入测评"),
    ;

    companion object {

        @JvmStatic
        fun fromType(jamType: JamType) = when (jamType) {
            JamType.NORMAL -> NORMALJAM
            JamType.GIFTPACK -> GIFTJAM
        }
    }
}
