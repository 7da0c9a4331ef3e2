/*
 * Maps a numeric product id to a role string through ProductType.of. Every tutor, husky, collie or
 * tethys variant becomes student, assistant and teacher become teacher, and any unlisted type
 * falls to unknown.
 */
package com.bramenia.android.common.helper

import com.bramenia.android.common.model.ProductType
import com.bramenia.android.common.model.ProductType.*

object AppUserTypeConverter {
    @JvmStatic
    fun convertProductIdToUserType(productId: Int): String {
        return when (ProductType.of(productId)) {
            tutor,
            tutorPad,
            husky,
            huskyPad,
            collie,
            colliePad,
            tethys,
            tethysPad -> "student"
            assistant, teacher -> "teacher"
            mentor_assistant -> "mentor"
            admin -> "admin"
            else -> "unknown"
        }
    }
}
