/*
 * Paints a TextView as a rounded badge whose colour follows a numeric status, and writes a
 * timestamp as day/month/year, or blank for null.
 */
package vn.briveren.digo.citizens.utils

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import vn.briveren.digo.citizens.R

fun setStatusBackGround(view: TextView, statusId: Int?) {
    // Status 3 gives processing; null or 6 falls through to other.
    val color = when (statusId) {
        0, 1 -> R.color.doc_status_waiting
        2, 3 -> R.color.doc_status_processing
        4, 5 -> R.color.doc_status_done
        else -> R.color.doc_status_other
    }
    view.background = GradientDrawable().apply {
        cornerRadius = 8 * view.resources.displayMetrics.density
        setColor(ContextCompat.getColor(view.context, color))
    }
}

fun setFormatDate(view: TextView, date: String?) {
    // Unparseable input comes back unchanged and is shown as it is.
    view.text = date?.let { changeDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy") } ?: ""
}
