/*
 * Turns a StatisticByTag into grid rows, one per entry in its detail list, each showing the tag
 * name, an icon, four status counts and a total. When the list is null or empty, getItemCount
 * reports one row and getItemViewType marks it EMPTY_VIEW, so onCreateViewHolder inflates the
 * placeholder layout instead of an item. Tapping an item row hands its Detail to the
 * OnItemListener given at construction.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.statistic.Detail
import vn.briveren.digo.citizens.model.statistic.StatisticByTag
import vn.briveren.digo.citizens.utils.loadAvatarFromId

class DataListStatisticByTagGridAdapter(
    val context: Context,
    private val mOnItemListener: OnItemListener,
    private val statisticPeResponse: StatisticByTag,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type code for the placeholder row; it only has to differ from VIEW_ITEM.
     */
    private val EMPTY_VIEW = 1000
    private val VIEW_ITEM = 1

    /**
     * Fills an ItemViewHolder from the Detail at the same position, turning each count into text
     * through a string template; a null entry skips binding, and a ProgressViewHolder only has its
     * bar set indeterminate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when {
                holder is ItemViewHolder -> {
                    statisticPeResponse.detail[position]?.let { detail ->
                        detail.idIcon?.let { loadAvatarFromId(holder.img, it) }
                        holder.tvTag.text = detail.tagName
                        holder.tvWatting.text = "${detail.status.waitingReception}"
                        holder.tvInProcess.text = "${detail.status.inprogress}"
                        holder.tvCompleted.text = "${detail.status.completed}"
                        holder.tvCanceled.text = "${detail.status.canceled}"
                        holder.tvTotal.text = "${detail.total}"
                    }
                }
                holder is ProgressViewHolder -> {
                    holder.progressBar.isIndeterminate = true
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Any exception while binding is printed and swallowed, so it does not propagate out
            // of the RecyclerView's layout pass.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View?
        val context: Context = parent.rootView.context
        val inflater = LayoutInflater.from(context)
        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(R.layout.item_statistic_petition_empty, parent, false)
            return NothingYetViewHolder(view)
        }

        view =
            inflater.inflate(R.layout.item_list_statistic_by_tag_grid, parent, false)

        return ItemViewHolder(view, mOnItemListener)
    }

    /**
     * Position is ignored, so every row gets the same type: three entries give three VIEW_ITEM
     * rows, while an empty list gives the single EMPTY_VIEW row counted by getItemCount.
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
        val img: CircleImageView = view.findViewById(R.id.img_detail)
        val tvTag = view.findViewById<TextView>(R.id.tv_detail_tag)
        val tvWatting = view.findViewById<TextView>(R.id.tv_detail_ctn)
        val tvInProcess = view.findViewById<TextView>(R.id.tv_detail_dxl)
        val tvCompleted = view.findViewById<TextView>(R.id.tv_detail_ht)
        val tvCanceled = view.findViewById<TextView>(R.id.tv_detail_htn)
        val tvTotal = view.findViewById<TextView>(R.id.tv_detail_tc)

        init {
            view.setOnClickListener(this)
        }

        /**
         * Reports the Detail at the holder's current adapter position, so a tap matches the entry
         * bound to that row.
         */
        override fun onClick(view: View?) {
            onItemListener.onItemClick(statisticPeResponse.detail[adapterPosition]!!)
        }
    }

    /**
     * Holder for the placeholder row; it binds nothing, so onBindViewHolder falls through to its
     * empty else branch.
     */
    inner class NothingYetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
