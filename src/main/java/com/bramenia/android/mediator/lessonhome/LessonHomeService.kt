/*
 * Contract for the lesson home module; every member except uris has a default that declines or
 * does nothing, so an implementer needs to supply only uris.
 */
package com.bramenia.android.mediator.lessonhome

import com.bramenia.android.mediator.router.TutorUri

interface LessonHomeService {
    /**
     * 所有课程首页服务可处理的URI
     */
    val uris: List<TutorUri>

    /**
     * 指定url是否能打开课程首页
     */
    fun isLessonHomeUri(uri: TutorUri): Boolean = false

    /**
     * 注册课程首页使用的反序列化器
     */
    fun registerGsonDeserializers() = Unit

    suspend fun getPreStudyEntry(episodeId: Int, lessonId: Int, teamId: Int): String {
        return ""
    }
}
