/*
 * Lists the processing results of a petition, one row per entry in list, filling each row's date,
 * public status, approval, content and handling agency from the entry.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.ResultArray

/**
 * The list is read on every count and bind, so a caller that replaces or changes it must notify
 * the adapter for the rows to update.
 */
class ResultProcessAdapter (val context: Context, var list: ArrayList<ResultArray>) :
    RecyclerView.Adapter<ResultProcessAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater comes from the parent's root view context, not from the context property.
        val inflater = LayoutInflater.from(parent.rootView.context)
        val v = inflater.inflate(R.layout.pe_detail_result_process, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If any field throws, the row keeps the earlier fields and the rest stay as the recycled
        // holder left them. A missing agency leaves the agency field empty.
        try {
            val item = list[position]

            holder.dateResult.text =item.getDataDateDMY()
            holder.isPublic.text = item.getDataPublicDesc()
            holder.approve.text = item.getDataApproved()
            holder.content.text = item.content
            holder.dvXuly.text = item.agency?.name

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Looks up the five fields once per holder, so binding only has to set their text.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateResult: TextView = view.findViewById(R.id.tv_result_process_ngay_co_ket_qua)
        val isPublic: TextView = view.findViewById(R.id.tv_result_process_cong_khai)
        val approve: TextView = view.findViewById(R.id.tv_result_process_phe_duyet)
        val content: TextView = view.findViewById(R.id.tv_result_process_noi_dung)
        val dvXuly: TextView = view.findViewById(R.id.tv_result_process_dv_xuly)

    }
}
