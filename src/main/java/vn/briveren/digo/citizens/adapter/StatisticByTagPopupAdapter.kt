/*
 * Feeds a dropdown with rows taken either from a list of categories, showing each name, or from an
 * array of strings. When the category list is present it decides the count and the items, and the
 * string array is used only when it is null.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.statistic.StatisticCategory

class StatisticByTagPopupAdapter(
    private val listCategory: List<StatisticCategory>?,
    private val list: Array<String>?,
    private val context: Context
) : BaseAdapter() {

    var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh row is inflated on every call and convertView is never reused; with no parent,
        // the layout root's own layout params are dropped.
        val rowView = inflater.inflate(R.layout.custom_dropdown_spinner, null)
        val textView = rowView.findViewById<TextView>(R.id.tvTitle)
        if (listCategory != null) {
            textView.text = listCategory[position].name
        }
        // This runs after the category branch, so if both sources are given the string overwrites
        // the category name.
        if (list != null) {
            textView.text = list[position]
        }
        return rowView
    }

    override fun getItem(position: Int): Any? {
        return try {
            if (listCategory != null) {
                listCategory[position]
            } else list?.get(position)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return try {
            if (listCategory != null) {
                listCategory.size
            } else list?.size ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
