/*
 * Shows dialogs one after another. Only TutorDialog instances are queued, and each gets a dismiss
 * hook that drops the head and shows the next one whose context is still fit for a dialog; other
 * dialogs are shown at once and only tracked as current. The showing dialog stays at the head of
 * the list, so isShowing stays true until the last queued dialog is dismissed.
 */
package com.bramenia.android.common.dialog

import android.app.Dialog
import com.bramenia.android.common.extension.isContextValidForDialog
import java.util.LinkedList

class DialogShowQueue {
    private val dialogs = LinkedList<TutorDialog>()
    private var currentShowingDialog: Dialog? = null

    fun addDialogAndShowImmediatelyIfFirst(dialog: Dialog) {
        if (!dialog.context.isContextValidForDialog()) {
            return
        }
        if (dialog !is TutorDialog) {
            currentShowingDialog = dialog
            dialog.show()
            return
        }
        // Overwrites any hook set earlier through doAfterDismiss.
        dialog.doAfterDismiss { showNext() }
        dialogs.offer(dialog)
        if (dialogs.size == 1) {
            currentShowingDialog = dialog
            dialog.show()
        }
    }

    fun removeDialog(dialog: Dialog) {
        if (currentShowingDialog == dialog) {
            dismissCurrentShowingDialog()
        } else {
            dialogs.remove(dialog)
        }
    }

    private fun showNext() {
        dialogs.poll()
        val next = dialogs.peek()
        if (next != null && next.context.isContextValidForDialog()) {
            currentShowingDialog = next
            next.show()
        }
    }

    fun isShowing() = !dialogs.isEmpty()

    fun dismissCurrentShowingDialog() {
        // Cleared before dismiss, whose hook may show and track the next dialog.
        val dialog = currentShowingDialog
        currentShowingDialog = null
        dialog?.dismiss()
    }

    fun clear() {
        dialogs.clear()
        dismissCurrentShowingDialog()
    }
}
