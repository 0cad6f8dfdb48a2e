/*
 * Shows a StatisticByTag as table rows, one per detail entry, with the tag name and four status
 * counts but no icon or total. Row count and view type come from the same non-empty check on
 * detail, so a null or empty list yields a single placeholder row built from the empty layout. A
 * tap on an item row passes its Detail to the OnItemListener supplied by the caller.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.statistic.Detail
import vn.briveren.digo.citizens.model.statistic.StatisticByTag

class DataListStatisticByTagTableAdapter(
    val context: Context,
    private val mOnItemListener: OnItemListener,
    private val statisticPeResponse: StatisticByTag,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Placeholder view-type code; any value other than VIEW_ITEM works.
     */
    private val EMPTY_VIEW = 1000
    private val VIEW_ITEM = 1

    /**
     * Writes the Detail at the row's position into an ItemViewHolder's text views; a null entry is
     * skipped and other holder types receive no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when {
                holder is ItemViewHolder -> {
                    statisticPeResponse.detail[position]?.let { detail ->
                        holder.tvTag.text = detail.tagName
                        holder.tvWatting.text = "${detail.status.waitingReception}"
                        holder.tvInProcess.text = "${detail.status.inprogress}"
                        holder.tvCompleted.text = "${detail.status.completed}"
                        holder.tvCanceled.text = "${detail.status.canceled}"
                    }
                }
                holder is ProgressViewHolder -> {
                    holder.progressBar.isIndeterminate = true
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Exceptions thrown while binding are only printed, so they do not escape into the
            // RecyclerView.
            e.printStackTrace()
        }
    }

    /**
     * Returns a placeholder holder for EMPTY_VIEW and a table-row ItemViewHolder for every other
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View?
        val context: Context = parent.rootView.context
        val inflater = LayoutInflater.from(context)
        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(R.layout.item_statistic_petition_empty, parent, false)
            return NothingYetViewHolder(view)
        }

        view =
            inflater.inflate(R.layout.item_list_statistic_by_tag_table, parent, false)

        return ItemViewHolder(view, mOnItemListener)
    }

    /**
     * Same answer for every position: two entries give two VIEW_ITEM rows, and a null detail gives
     * the one EMPTY_VIEW row from getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (statisticPeResponse.detail?.isNotEmpty() == true) {
            VIEW_ITEM
        } else
            EMPTY_VIEW
    }

    override fun getItemCount(): Int {
        // An empty list still shows one placeholder row
        return if (statisticPeResponse.detail?.isNotEmpty() == true)
            statisticPeResponse.detail.size
        else
            1
    }

    interface OnItemListener {
        fun onItemClick(detail: Detail)
    }

    inner class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
    }

    inner class ItemViewHolder(
        view: View,
        private var onItemListener: OnItemListener,
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvTag = view.findViewById<TextView>(R.id.tv_detail_tag)
        val tvWatting = view.findViewById<TextView>(R.id.tv_detail_ctn)
        val tvInProcess = view.findViewById<TextView>(R.id.tv_detail_dxl)
        val tvCompleted = view.findViewById<TextView>(R.id.tv_detail_ht)
        val tvCanceled = view.findViewById<TextView>(R.id.tv_detail_htn)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Uses the holder's current adapter position, so the listener gets the entry shown in
            // this row.
            onItemListener.onItemClick(statisticPeResponse.detail[adapterPosition]!!)
        }
    }

    /**
     * Binds nothing; onBindViewHolder's else branch handles it.
     */
    inner class NothingYetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
