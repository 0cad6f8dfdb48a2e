/*
 * Shows result photos from file paths as downsampled thumbnails. A tap on the image or on the
 * remove button only calls the listener with the path, so any change to the list and any redraw
 * happen on the listener's side.
 */
package vn.briveren.digo.citizens.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.resultupdate.listener.PhotoDeleteListener

/**
 * Shows the result photos by path. A tap on a photo opens it for cropping, the remove button
 * unselects it; both go to the listener, which owns the list.
 */
class Photo1022UpdateResultAdapter(private var list: ArrayList<String>, private val listener: PhotoDeleteListener) :
    RecyclerView.Adapter<Photo1022UpdateResultAdapter.ViewHolder>() {

    /**
     * Only swaps the list reference; the rows change on screen after the adapter is notified.
     */
    fun setList(list: ArrayList<String>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_1022_update_result, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = list[position]
        // inSampleSize 4 decodes a quarter of each side, so a 4000x3000 photo becomes 1000x750.
        // BitmapFactory returns null for an unreadable file, which leaves the view empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 4 }))
        // The listeners are set on every bind, so each one carries the path of its current row;
        // the position is read at tap time.
        holder.image.setOnClickListener { listener.onClickPhoto(path, holder.adapterPosition) }
        holder.remove.setOnClickListener { listener.onUnSelectPhoto(path) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.item_photo_1022_image)
        val remove: Button = view.findViewById(R.id.item_photo_1022_remove)
    }
}
