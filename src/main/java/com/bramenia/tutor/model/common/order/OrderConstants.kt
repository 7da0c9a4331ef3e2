/*
 * Holds one string key and four distinct integer codes, 0 to 3, as compile-time constants.
 */
package com.bramenia.tutor.model.common.order

object OrderConstants {
    const val OUTROOM_TRANSFERLESSON_USE_NATIVE = "outroom.transferLesson.useNative"

    const val FROM_PAYMENT_LINK = 0
    const val FROM_PAYMENT_DETAIL = 1
    const val FROM_LESSON_HOME = 2
    const val FROM_USER_CENTER = 3
}
