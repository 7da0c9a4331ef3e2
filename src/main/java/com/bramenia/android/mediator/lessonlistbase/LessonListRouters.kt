/*
 * Holds the route path for the lesson group page.
 */
package com.bramenia.android.mediator.lessonlistbase

object LessonListRouters {
    const val LESSON_GROUP_URL = "tutor/lesson/group"
}
