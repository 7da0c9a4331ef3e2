/*
 * Implements PermissionService by forwarding every method to the interface's default body. As a
 * result, both permission checks report true, the camera request gets an empty Intent and the
 * denial hooks do nothing.
 */
package com.bramenia.android.mediator.infra.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

class DefaultPermissionService : PermissionService {
    override fun getCameraIntentWithPermission(context: Context, file: File): Intent {
        return super.getCameraIntentWithPermission(context, file)
    }

    override fun getIPCFileUri(context: Context, outputFile: File): Uri {
        return super.getIPCFileUri(context, outputFile)
    }

    override fun hasExternalStoragePermission(context: Context): Boolean {
        return super.hasExternalStoragePermission(context)
    }

    override fun hasReadPhonePermission(context: Context): Boolean {
        return super.hasReadPhonePermission(context)
    }

    /**
     * Neither callback ends up anywhere that runs it, because the default body it forwards to is
     * empty.
     */
    override fun onExternalStoragePermissionDenied(
        context: Context?,
        negativeCallback: (() -> Unit)?,
        positiveCallback: () -> Unit
    ) {
        super.onExternalStoragePermissionDenied(context, negativeCallback, positiveCallback)
    }

    override fun onExternalStoragePermissionNeverAskAgain(
        context: Context?,
        negativeCallback: (() -> Unit)?,
        positiveCallback: (() -> Unit)?
    ) {
        super.onExternalStoragePermissionNeverAskAgain(context, negativeCallback, positiveCallback)
    }

    override fun onVitalPermissionsNeverAskAgain(context: Context, reason: String) {
        super.onVitalPermissionsNeverAskAgain(context, reason)
    }

    /**
     * This property has no interface default, so it is the only member this class must define
     * itself.
     */
    override val fileProviderAuthority: String = ""
}
