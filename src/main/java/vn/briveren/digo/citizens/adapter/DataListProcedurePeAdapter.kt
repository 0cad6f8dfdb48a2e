/*
 * Lists procedures as radio buttons and keeps one choice. On a tap, the adapter stores the tapped
 * position, tells the listener which procedure was picked and rebinds every row, so only that
 * position shows as checked.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.waitingreceive.reception.ProcedurePetition

/**
 * One radio row per procedure; a tap selects that row alone and reports it.
 */
class DataListProcedurePeAdapter(
    private val context: Context,
    private val listener: OnItemListener,
    private val list: ArrayList<ProcedurePetition>
) : RecyclerView.Adapter<DataListProcedurePeAdapter.ViewHolder>() {

    /**
     * Position of the chosen row; -1 means none, so no row is checked at first.
     */
    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_procedure_petition, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.rbProcedure.text = list[position].name
        // The rows are separate RadioButtons, so this comparison with selected is what unchecks
        // the previously chosen row on a rebind.
        holder.rbProcedure.isChecked = position == selected
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rbProcedure: RadioButton = view.findViewById(R.id.rb_procedure)

        init {
            rbProcedure.setOnClickListener {
                selected = adapterPosition
                // The listener hears of the choice before the rows refresh.
                listener.onItemClick(list[selected])
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemListener {
        fun onItemClick(procedurePetition: ProcedurePetition)
    }
}
