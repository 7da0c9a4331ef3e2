/*
 * Holds the route path string for the user centre course list.
 */
package com.bramenia.android.mediator.modularity

object ModularityRouters {
    const val USER_CENTER_MY_COURSE_LIST_URL = "tutor/products/list"
}
