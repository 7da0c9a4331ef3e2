/*
 * Provides a WebViewService that does nothing. It is open, so a subclass can override only the
 * members it needs. Every Fragment class getter returns the base Fragment, both checks return
 * false, launches and cookie sync are empty, and both bundle builders return empty Bundles.
 */
package com.bramenia.android.mediator.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

import kotlin.collections.emptyList

open class DefaultWebViewService : WebViewService {
    override val uris: List<TutorUri>
        get() = emptyList()
    /**
     * All five class getters return the base Fragment class, so creating any of these screens
     * gives a blank fragment.
     */
    override val webViewFragmentClass: Class<out Fragment>
        get() = Fragment::class.java
    override val bannerBrowseFragmentClass: Class<out Fragment>
        get() = Fragment::class.java
    override val lessonGuideFragmentClass: Class<out Fragment>
        get() = Fragment::class.java
    override val assessmentBrowseFragmentClass: Class<out Fragment>
        get() = Fragment::class.java
    override val lessonEpisodeReportBrowseFragmentClass: Class<out Fragment>
        get() = Fragment::class.java

    /**
     * No TutorUri is ever classed as a tutor web URI.
     */
    override fun isTutorWebUri(uri: TutorUri): Boolean {
        return false
    }

    override fun launchWebView(activity: Activity, bundle: Bundle) {

    }

    /**
     * Reports false because nothing is launched.
     */
    override fun launchMiniProgram(miniProgramId: String, path: String, type: String?): Boolean {
        return false
    }

    override fun syncCookie(context: Context, url: String?) {
    }

    /**
     * Returns a new empty Bundle on each call, so one caller's additions never reach another
     * caller. The url, title and flags are ignored.
     */
    override fun createWebViewBundle(
        url: String?,
        title: String?,
        fromSystemChat: Boolean,
        showShareButton: Boolean
    ): Bundle {
        return Bundle()
    }

    /**
     * Same result as the four-argument form, and checkTutorUrl is ignored as well.
     */
    override fun createWebViewBundle(
        url: String?,
        title: String?,
        fromSystemChat: Boolean,
        showShareButton: Boolean,
        checkTutorUrl: Boolean
    ): Bundle {
        return Bundle()
    }
}
