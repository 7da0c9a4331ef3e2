/*
 * Names two kinds of list item, each tied to its string tag.
 */
package com.bramenia.tutor.model.common.lesson

enum class LessonListItemType(val type: String) {
    BUNDLE_SYSTEMATIC("bundleSystematic"), BUNDLE_GROUP("bundleGroup")
}
