package com.bramenia.android.mediator.expand

import android.net.Uri

import com.bramenia.android.common.extension.RouterUtils

/**
 * Each Uri is built once, from its path constant, when the object is first loaded.
 */
object ExpandRouters {
    const val MATH_EXERCISE_URL = "tutor/expand/mathExercise"
    @JvmStatic
    val mathExerciseUri: Uri = RouterUtils.getNativeUri(MATH_EXERCISE_URL)

    const val LISTEN_SPEAK_HOME_URL = "tutor/expand/listenSpeakHome"
    @JvmStatic
    val listenSpeakHomeUri: Uri = RouterUtils.getNativeUri(LISTEN_SPEAK_HOME_URL)

    const val LISTEN_SPEAK_EXERCISE_URL = "tutor/expand/listenSpeakExercise"
    @JvmStatic
    val listenSpeakExerciseUri: Uri = RouterUtils.getNativeUri(LISTEN_SPEAK_EXERCISE_URL)

    const val PINYIN_EXERCISE_URL = "tutor/expand/pinyinHome"
    @JvmStatic
    val pinyinExerciseUri: Uri = RouterUtils.getNativeUri(PINYIN_EXERCISE_URL)

    const val LEO_CHECK_URL = "tutor/expand/leoCheck"
    @JvmStatic
    val leoCheckUri: Uri = RouterUtils.getNativeUri(LEO_CHECK_URL)

    /**
     * PAD端拓展功能页
     */
    const val PAD_EXPAND_HOMEPAGE = "tutor/expand/homePageForPad"
    /**
     * Uri for the PAD expand page.
     */
    @JvmStatic
    val padExpandHomepageUri: Uri = RouterUtils.getNativeUri(PAD_EXPAND_HOMEPAGE)
}
