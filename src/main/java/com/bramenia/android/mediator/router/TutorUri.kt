/*
 * Describes one routable uri: match tests a uri, and the other members supply its Fragment class,
 * modal choice and launch.
 */
package com.bramenia.android.mediator.router

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

interface TutorUri {
    fun match(uri: Uri?): Boolean
    fun getFragmentClass(uri: Uri?): Class<out Fragment>
    fun shouldLaunchModal(): Boolean
    fun openUri(launcher: ILauncher?, uri: Uri?, extra: Bundle?): Boolean
}
