/*
 * Feeds a popup either from statistic categories or from plain strings. Whenever the category list
 * is not null, it is preferred for the count, the text and the item.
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
import vn.briveren.digo.citizens.model.statistic.StatisticCategory

/**
 * Rows come from listCategory, or from list when there is no category list; the row whose id is
 * selectedId is shown in bold.
 */
class StatisticPeListPopupAdapter(
    private val listCategory: List<StatisticCategory?>?,
    private val list: Array<String>?,
    private val selectedId: String?,
    private val context: Context
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_popup_petition, parent, false)
        val textView = rowView.findViewById<TextView>(R.id.tv_popup_petition)
        val category = listCategory?.get(position)
        // A null category entry shows no text, even if list has a string at that position.
        textView.text = if (listCategory != null) category?.name else list?.get(position)
        // Bold needs a category id, so rows drawn from list are never bold.
        val bold = selectedId != null && category?.id == selectedId
        textView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        return rowView
    }

    /**
     * A null category entry falls back to the string at the same position in list.
     */
    override fun getItem(position: Int): Any? = listCategory?.get(position) ?: list?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * There are zero rows when both sources are null.
     */
    override fun getCount(): Int = listCategory?.size ?: list?.size ?: 0
}
