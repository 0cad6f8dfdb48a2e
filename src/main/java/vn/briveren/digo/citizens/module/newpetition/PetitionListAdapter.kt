/*
 * Shows petition search results in a RecyclerView. setItems swaps in a whole list, and each row
 * binds the code, title, status, agency and creation date. A click passes the row's entry to
 * onItemClick, and displayConfig can hide the status and agency lines.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.newpetition.PetitionSearchResultEntry
import vn.briveren.digo.citizens.model.newpetition.PetitionSearchResultEntryDisplayConfig
import vn.briveren.digo.citizens.utils.changeDateFormat
import vn.briveren.digo.citizens.utils.visibility

class PetitionListAdapter(
    private val context: Context,
    private val displayConfig: PetitionSearchResultEntryDisplayConfig,
    private val onItemClick: (PetitionSearchResultEntry) -> Unit
) : RecyclerView.Adapter<PetitionListAdapter.ViewHolder>() {
    /**
     * The adapter's own copy, so later changes to the caller's list do not reach the rows.
     */
    private val items = ArrayList<PetitionSearchResultEntry>()

    fun setItems(list: List<PetitionSearchResultEntry>) {
        items.clear()
        items.addAll(list)
        // Rebinds every row, even when only one page was appended.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val code: TextView = view.findViewById(R.id.tv_processed_code)
        val status: TextView = view.findViewById(R.id.tv_processed_status)
        val title: TextView = view.findViewById(R.id.tv_processed_title)
        val agency: TextView = view.findViewById(R.id.tv_processed_agency)
        val date: TextView = view.findViewById(R.id.tv_processed_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_processed_petition, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.code.text = item.code
        holder.title.text = item.title
        holder.status.text = item.statusDescription
        // Visibility is set both ways on every bind, because recycled rows may still carry an
        // earlier item's state. Status shows only when allowed and not empty.
        holder.status.visibility(displayConfig.showStatus && !item.statusDescription.isNullOrEmpty())
        holder.agency.text = item.agency?.name
        holder.agency.visibility(displayConfig.showAgency && item.agency != null)
        // Rows without a creation date get null text.
        holder.date.text = item.createdDate?.let { changeDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm") }
        // Rebound on every bind, so a recycled row reports its current entry.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size
}
