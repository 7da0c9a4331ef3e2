/*
 * Declares the web view contract: its routes, Fragment classes for several browse screens, a
 * TutorUri check, launching a web view or mini program, cookie syncing, and building the Bundle
 * for a web view screen.
 */
package com.bramenia.android.mediator.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

interface WebViewService {

    val uris: List<TutorUri>

    val webViewFragmentClass: Class<out Fragment>

    val bannerBrowseFragmentClass: Class<out Fragment>

    val lessonGuideFragmentClass: Class<out Fragment>

    val assessmentBrowseFragmentClass: Class<out Fragment>

    val lessonEpisodeReportBrowseFragmentClass: Class<out Fragment>

    fun isTutorWebUri(uri: TutorUri): Boolean

    fun launchWebView(activity: Activity, bundle: Bundle)

    fun launchMiniProgram(miniProgramId: String, path: String, type: String?): Boolean

    fun syncCookie(context: Context, url: String?)

    /**
     * With the defaults, Kotlin callers can pass only url. Title stays null and both flags stay
     * false.
     */
    fun createWebViewBundle(
        url: String?,
        title: String? = null,
        fromSystemChat: Boolean = false,
        showShareButton: Boolean = false
    ): Bundle

    /**
     * Differs from the overload above only by the added checkTutorUrl flag, which also defaults to
     * false.
     */
    fun createWebViewBundle(
        url: String?,
        title: String? = null,
        fromSystemChat: Boolean = false,
        showShareButton: Boolean = false,
        checkTutorUrl: Boolean = false
    ): Bundle

}
