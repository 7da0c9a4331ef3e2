/*
 * Fallback TeacherService that lists no routes and keeps one shared empty list.
 */
package com.bramenia.android.mediator.teacher

import com.bramenia.android.mediator.router.TutorUri

import kotlin.collections.emptyList

class DefaultTeacherService : TeacherService {
    override val uris: List<TutorUri> = emptyList()
}
