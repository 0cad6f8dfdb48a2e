/*
 * Feeds a popup list from a nullable string array. A null array gives zero rows, and each row
 * shows the string at its position, in bold when it equals selected.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import vn.briveren.digo.citizens.R

/**
 * Rows of a popup list; the row equal to selected is shown in bold.
 */
class DataListPopupAdapter(
    private val list: Array<String>?,
    private val selected: String?,
    private val context: Context
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given and inflates a new row only otherwise.
        val rowView = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_popup_petition, parent, false)
        val textView = rowView.findViewById<TextView>(R.id.tv_popup_petition)
        textView.text = list?.get(position)
        // Both typefaces are set each time because a reused row may still be bold from another
        // position; with a null selected, no row is bold.
        textView.setTypeface(null, if (list?.get(position) == selected) Typeface.BOLD else Typeface.NORMAL)
        return rowView
    }

    override fun getItem(position: Int): Any? = list?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = list?.size ?: 0
}
