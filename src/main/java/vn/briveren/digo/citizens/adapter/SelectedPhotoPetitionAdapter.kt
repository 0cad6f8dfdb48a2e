/*
 * Shows the picked photo paths as thumbnails. The remove button deletes its path from the list
 * passed in, which is the same object the form holds, and tells the RecyclerView that one row is
 * gone.
 */
package vn.briveren.digo.citizens.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import vn.briveren.digo.citizens.R

/**
 * The photos picked in the create and update forms, each with a remove button.
 */
class SelectedPhotoPetitionAdapter(
    private val paths: ArrayList<String>
) : RecyclerView.Adapter<SelectedPhotoPetitionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selected_photo_petition, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A sample size of 4 decodes each side at a quarter, which cuts pixel memory to about a
        // sixteenth.
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        holder.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(paths[position], options))
    }

    override fun getItemCount(): Int = paths.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPhoto: ImageView = view.findViewById(R.id.iv_selected_photo)

        init {
            view.findViewById<ImageButton>(R.id.btn_remove_photo).setOnClickListener {
                // The position is read before the notification, so the list and the removed row
                // stay aligned; later rows shift up by one.
                paths.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }
        }
    }
}
