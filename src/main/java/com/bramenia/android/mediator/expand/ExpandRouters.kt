/*
 * Collects the route paths for the extended learning pages. Each path is paired with a Uri that
 * the nativeUri extension builds once, when the object is first used, so every access returns that
 * same Uri.
 */
package com.bramenia.android.mediator.expand

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri

object ExpandRouters {
    const val MATH_EXERCISE_URL = "tutor/expand/mathExercise"
    @JvmStatic
    val mathExerciseUri: Uri = MATH_EXERCISE_URL.nativeUri

    const val LISTEN_SPEAK_HOME_URL = "tutor/expand/listenSpeakHome"
    @JvmStatic
    val listenSpeakHomeUri: Uri = LISTEN_SPEAK_HOME_URL.nativeUri

    const val LISTEN_SPEAK_EXERCISE_URL = "tutor/expand/listenSpeakExercise"
    @JvmStatic
    val listenSpeakExerciseUri: Uri = LISTEN_SPEAK_EXERCISE_URL.nativeUri

    /**
     * The route to the pinyin home path, exposed as pinyinExerciseUri.
     */
    const val PINYIN_EXERCISE_URL = "tutor/expand/pinyinHome"
    @JvmStatic
    val pinyinExerciseUri: Uri = PINYIN_EXERCISE_URL.nativeUri

    const val LEO_CHECK_URL = "tutor/expand/leoCheck"
    @JvmStatic
    val leoCheckUri: Uri = LEO_CHECK_URL.nativeUri

    /**
     * PAD端拓展功能页
     */
    const val PAD_EXPAND_HOMEPAGE = "tutor/expand/homePageForPad"
    @JvmStatic
    val padExpandHomepageUri: Uri = PAD_EXPAND_HOMEPAGE.nativeUri
}
