/*
 * Holds moment route paths, each paired with a Uri built once from it through nativeUri.
 */
package com.bramenia.android.mediator.moment

import android.net.Uri
import com.bramenia.android.common.extension.nativeUri

object MomentRouters {
    const val POST_MOMENT_URL = "tutor/moment/post"
    /**
     * JvmStatic gives Java callers a static getter.
     */
    @JvmStatic
    val postMomentUri: Uri = POST_MOMENT_URL.nativeUri
    const val TIMELINE_URL = "tutor/moment/timeline"
    @JvmStatic
    val timelineUri: Uri = TIMELINE_URL.nativeUri
}
