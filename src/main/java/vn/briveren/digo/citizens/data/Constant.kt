/*
 * Shared values and helpers: the backend base URL, read from a system property with a default,
 * plus a status-code reader and a dialog builder.
 */
package vn.briveren.digo.citizens.data

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import retrofit2.HttpException

object Constant {
    const val BACKEND_PROPERTY = "citizens.backend"

    var domainBase: String = (System.getProperty(BACKEND_PROPERTY) ?: "http://127.0.0.1:8080/").let {
        // Adds a trailing slash only when one is missing, so a value ending in api becomes api/
        // and a value that already ends in a slash stays as it is.
        if (it.endsWith("/")) it else "$it/"
    }
    /**
     * These are getters, so they follow any later change to domainBase.
     */
    val domainIGate: String get() = domainBase
    val telegramDomain: String get() = domainBase
    const val rootAgency = "5f39f4a95224cf235e134c5c"

    fun authURL(): String = domainBase

    /**
     * Null for any error that is not an HTTP error response.
     */
    fun getStatusCode(t: Throwable): Int? = (t as? HttpException)?.code()

    /**
     * The window is sized after setContentView: full width and wrap-content height, with no title
     * bar.
     */
    fun createDialog(activity: Activity, layoutId: Int): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutId)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
