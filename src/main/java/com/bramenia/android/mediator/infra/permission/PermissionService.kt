/*
 * Declares permission checks, a camera Intent builder, hooks for denied or never-ask-again
 * permissions and a file Uri lookup. Every function has a default body, so an implementer only has
 * to supply fileProviderAuthority.
 */
package com.bramenia.android.mediator.infra.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

interface PermissionService {
    fun hasExternalStoragePermission(context: Context): Boolean {
        return true
    }

    fun hasReadPhonePermission(context: Context): Boolean {
        return true
    }

    fun getCameraIntentWithPermission(context: Context, file: File): Intent {
        return Intent()
    }

    /**
     * positiveCallback is required here, unlike the never-ask-again hook, where both callbacks
     * default to null.
     */
    fun onExternalStoragePermissionDenied(
        context: Context?,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: () -> Unit
    ) {

    }

    fun onExternalStoragePermissionNeverAskAgain(
        context: Context?,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: (() -> Unit)? = null
    ) {

    }

    fun onVitalPermissionsNeverAskAgain(context: Context, reason: String) {

    }

    fun getIPCFileUri(context: Context, outputFile: File): Uri {
        return Uri.parse("")
    }

    val fileProviderAuthority: String

}
