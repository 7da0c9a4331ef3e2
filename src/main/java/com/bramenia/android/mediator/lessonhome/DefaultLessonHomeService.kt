/*
 * Fallback LessonHomeService that handles nothing: it claims no URIs, registers no deserializers
 * and returns an empty pre-study entry for any ids.
 */
package com.bramenia.android.mediator.lessonhome

import com.bramenia.android.mediator.router.TutorUri

class DefaultLessonHomeService : LessonHomeService {
    override val uris: List<TutorUri> = emptyList()

    override fun isLessonHomeUri(uri: TutorUri): Boolean {
        return false
    }

    override fun registerGsonDeserializers() {
        // do nothing
    }

    override suspend fun getPreStudyEntry(episodeId: Int, lessonId: Int, teamId: Int): String {
        return ""
    }
}
