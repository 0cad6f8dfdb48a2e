/*
 * Builds a toolbar in code: a back button and a single-line title in a horizontal row. The
 * primary-colored background can be turned off, and doing so also switches the title and icon
 * color.
 */
package vn.briveren.digo.citizens.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import vn.briveren.digo.citizens.R

class CustomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val btnBack = ImageButton(context).apply {
        id = R.id.toolbar_back
        setImageResource(R.drawable.ic_core_arrow_back)
        setBackgroundColor(Color.TRANSPARENT)
        contentDescription = context.getString(R.string.core_back)
    }
    val tvTitle = TextView(context).apply {
        id = R.id.toolbar_title
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        maxLines = 1
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // One dimension sets the minimum height, the square back button and, through a quarter of
        // its value, the title's start margin; for example, 56 px gives a 14 px margin.
        val size = resources.getDimensionPixelSize(R.dimen.core_toolbar_height)
        minimumHeight = size
        addView(btnBack, LayoutParams(size, size))
        // Zero width with weight 1 lets the title take all the space left beside the button.
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = size / 4 })
        showBackground(true)
    }

    fun setTitle(title: String?) {
        // A null title clears the text.
        tvTitle.text = title ?: ""
    }

    fun showBackground(show: Boolean) {
        setBackgroundColor(if (show) ContextCompat.getColor(context, R.color.colorPrimary) else Color.TRANSPARENT)
        val text = ContextCompat.getColor(context, if (show) R.color.core_toolbar_text else R.color.core_text_dark)
        tvTitle.setTextColor(text)
        btnBack.setColorFilter(text)
    }
}
