/*
 * Shows a thumbnail for each attachment, loaded by its id. A tap posts
 * EVT_PE_SHOW_ATTACHMENT_FULL_IMAGE through EventHub with that id, so the screen registered there
 * can open the full image.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.waitingreceive.update.File
import vn.briveren.digo.citizens.utils.loadAvatarFromId

/**
 * Thumbnails of a petition's image attachments; a tap asks for the image full screen.
 */
class PreviewImageListSPLAdapter(
    private val context: Context,
    private val images: List<File>
) : RecyclerView.Adapter<PreviewImageListSPLAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_preview_image_petition, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An attachment with no id gets no load call.
        images[position].id?.let { loadAvatarFromId(holder.ivPreview, it) }
    }

    override fun getItemCount(): Int = images.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPreview: ImageView = view.findViewById(R.id.iv_preview_petition)

        init {
            // The click listener is set once per holder, so the attachment is looked up by the
            // holder's position at tap time, not at bind time.
            ivPreview.setOnClickListener {
                EventHub.post("EVT_PE_SHOW_ATTACHMENT_FULL_IMAGE", images[adapterPosition].id)
            }
        }
    }
}
