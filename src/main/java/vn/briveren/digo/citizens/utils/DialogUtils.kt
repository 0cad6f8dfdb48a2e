/*
 * Shows dialogs over whichever activity CitizensApp reports as current. One is a non-cancelable
 * spinner kept in a shared field, the other a one-button alert whose button runs a callback. A
 * show while the spinner is visible does nothing, and close clears the field, so the next show
 * builds a fresh dialog.
 */
package vn.briveren.digo.citizens.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import vn.briveren.digo.citizens.CitizensApp

object DialogUtils {
    private var waitDialog: Dialog? = null

    fun showWaitDialog() {
        // With no current activity no spinner appears, and a later close does nothing.
        val activity = CitizensApp.instance.currentActivity ?: return
        if (waitDialog?.isShowing == true) return
        waitDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun closeWaitDialog() {
        waitDialog?.dismiss()
        waitDialog = null
    }

    fun showFailurePopup(title: String, msg: String, button: String, onClose: () -> Unit) {
        // The popup is silently skipped when there is no current activity.
        CitizensApp.instance.currentActivity?.let { showPopup(it, title, msg, button, onClose) }
    }

    fun showPopup(activity: Activity, title: String, msg: String, button: String, onClose: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(button) { _, _ -> onClose() }
            .show()
}
