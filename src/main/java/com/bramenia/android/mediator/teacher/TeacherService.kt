/*
 * Lists the TutorUri routes that a teacher service handles.
 */
package com.bramenia.android.mediator.teacher

import com.bramenia.android.mediator.router.TutorUri

interface TeacherService {
    val uris: List<TutorUri>
}
