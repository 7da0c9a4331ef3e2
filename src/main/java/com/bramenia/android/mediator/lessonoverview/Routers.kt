/*
 * Builds web-view jump parameters that open the lesson overview page as a web page.
 */
package com.bramenia.android.mediator.lessonoverview

import com.bramenia.android.mediator.TutorMediator
import com.bramenia.android.mediator.webview.WebViewRouters

fun createWebLessonOverviewParams(baseUrl: String, lessonId: Int, teamId: Int): LessonOverViewJumpParams {
    // lessonId 5 and teamId 3 yield <baseUrl>/lessons/5.html?noNative=true&teamId=3.
    val url = "$baseUrl/lessons/$lessonId.html?noNative=true&teamId=$teamId"
    val title = "课程介绍"
    val extra = TutorMediator.webViewService().createWebViewBundle(url, title)
    return LessonOverViewJumpParams(WebViewRouters.openWebViewUri, extra)
}
