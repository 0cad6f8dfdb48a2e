/*
 * Shows the waiting-receive petitions held in the response's content list as cards. It shows a
 * single placeholder row when that list is null or empty, and a loading row for each null entry. A
 * scroll listener added at construction calls the load-more listener when the user scrolls down
 * near the end. The loading flag that call sets blocks further requests until the owner calls
 * setLoaded, and disableLoadMore stops requests until refreshLoadMore. The buttons on each card
 * pass the entry at the holder's position to the item listener or the drop-menu listener.
 */
package vn.briveren.digo.citizens.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.briveren.digo.citizens.model.waitingreceive.WaitingReceiveSearchResultEntry
import vn.briveren.digo.citizens.model.waitingreceive.response.WaitingReceiveResponse
import vn.briveren.digo.citizens.R

/**
 * recyclerView is used only to attach the scroll listener, so load-more works only if it already
 * has a LinearLayoutManager when the adapter is built.
 */
class DataListWaitingReceiveAdapter(val context: Context, private val mOnItemListener:OnItemListener , private val waitingReceiveResponse: WaitingReceiveResponse, recyclerView: RecyclerView): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for loading rows, chosen for null entries; the values 0, 1 and 1000 must stay
     * distinct because onCreateViewHolder dispatches on them.
     */
    private var VIEW_PROG: Int = 0
    private val EMPTY_VIEW = 1000
    private val VIEW_ITEM = 1

    private var onLoadMoreListener : OnLoadMoreListener? = null
    private var dropMenuClickListener : OnDropMenu? = null
    private var isLast = false
    private var loading : Boolean = false
    /**
     * Distance from the end that triggers loading: with 10 items, a last visible position of 9
     * gives 10 <= 9 + 1 and requests more, while 8 gives 10 <= 9 and does not.
     */
    private val visibleThreshold = 1
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0

    init {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (dy > 0) { // check for scroll down
                            totalItemCount = layoutManager.itemCount
                            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            // Loading is set here and cleared only by setLoaded or
                            // refreshLoadMore, so a page that never reports back blocks every
                            // later request.
                            if (!loading && !isLast && totalItemCount <= lastVisibleItem + visibleThreshold) {
                                loading = true
                                onLoadMoreListener?.onLoadMore()
                            }
                        }
                    }
                })
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        try {
            when (viewHolder) {
                is ItemViewHolder -> {
                    val datum = waitingReceiveResponse.content[i]
                    if (datum != null) {
                        viewHolder.tvReporterName.text = datum.reporterFullName
                        viewHolder.tvCreateTime.text = datum.createdAt
                        viewHolder.tvIdPe.text = datum.code
                        viewHolder.tvPhone.text = datum.reporterPhone
                        // A missing tag or place sets null text, which leaves that field empty.
                        viewHolder.tvTag.text = datum.tag?.name
                        viewHolder.tvPosition.text = datum.takePlaceAt?.fullAddress
                        viewHolder.tvTitle.text = datum.title

                        // A new horizontal manager and image adapter are built on every bind, so a
                        // recycled card never keeps the previous entry's images.
                        val manager = LinearLayoutManager(context)
                        manager.orientation = LinearLayoutManager.HORIZONTAL
                        val adapter = PreviewImageListSPLAdapter(context, datum.imageAttachments)
                        val revPreviewSPL = viewHolder.revTKPetitionList.findViewById<RecyclerView>(vn.vnptit.egov.td1022.agg.R.id.revTKPetitionList)
                        revPreviewSPL.layoutManager = manager
                        revPreviewSPL.adapter = adapter
                        // With no image attachments the strip is GONE and takes no space in the
                        // card.
                        if (adapter.itemCount > 0) {
                            revPreviewSPL.visibility = View.VISIBLE
                        } else {
                            revPreviewSPL.visibility = View.GONE
                        }
                    }
                }
                is ProgressViewHolder -> {
                    viewHolder.progressBar.isIndeterminate = true
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Any exception while binding is printed, and the row keeps whatever the holder showed
            // before.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.rootView.context)
        // Assigned by the empty and item branches; the loading branch returns its holder directly.
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            EMPTY_VIEW -> {
                val v: View = layoutInflater.inflate(R.layout.item_statistic_petition_empty, viewGroup, false)
                viewHolder = NothingYetViewHolder(v)
            }
            VIEW_PROG -> {
                val v = LayoutInflater.from(viewGroup.rootView.context).inflate(R.layout.progress_bar_loadmore, viewGroup, false)
                return ProgressViewHolder(v)
            }
            else -> {
                val v: View = layoutInflater.inflate(R.layout.item_list_waiting_receive_petition, viewGroup, false)
                viewHolder = ItemViewHolder(v, mOnItemListener)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // This check comes first so an empty list is never indexed: the single placeholder row
            // at position 0 maps to EMPTY_VIEW.
            waitingReceiveResponse.content.isNullOrEmpty() -> {
                EMPTY_VIEW
            }
            waitingReceiveResponse.content[position] != null -> {
                VIEW_ITEM
            }
            else -> {
                VIEW_PROG
            }
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list still reports one row for the placeholder; otherwise each entry is
        // one row, null loading markers included.
        return if (waitingReceiveResponse.content.isNullOrEmpty()){
            1
        }else{
            waitingReceiveResponse.content.size
        }
    }

    /**
     * Called by the owner once a requested page has arrived, so the next scroll near the end can
     * request again.
     */
    fun setLoaded() {
        loading = false
    }

    /**
     * Clears both gates, so requests resume even after disableLoadMore.
     */
    fun refreshLoadMore() {
        loading = false
        isLast = false
    }

    fun disableLoadMore() {
        isLast = true
    }

    inner class NothingYetViewHolder(view: View) : RecyclerView.ViewHolder(view){
    }

    inner class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
    }

    inner class ItemViewHolder(view: View, private val onItemListener: OnItemListener, ): RecyclerView.ViewHolder(view), View.OnClickListener{

        val tvReporterName: TextView = view.findViewById(R.id.tv_reporter_name)
        val tvCreateTime: TextView = view.findViewById(R.id.tv_wr_create_time)
        val tvIdPe: TextView = view.findViewById(R.id.tv_id_pe)
        val tvPhone: TextView = view.findViewById(R.id.tv_pe_wr_phone)
        val tvTag: TextView = view.findViewById(R.id.tv_pe_wr_tag)
        val tvPosition: TextView = view.findViewById(R.id.tv_pe_position)
        val tvTitle: TextView = view.findViewById(R.id.tv_pe_wr_title)
        val imgBtnMmenu: ImageButton = view.findViewById(R.id.imgBtn_pe_wr_menu)

        var revTKPetitionList: RecyclerView = view.findViewById(R.id.revTKPetitionList)

        init {
            // The detail button goes through onClick, which passes the entry at the holder's
            // current position, possibly null, with the clicked view.
            view.findViewById<Button>(R.id.imgBtn_detail_pe).setOnClickListener(this)
            view.findViewById<ImageButton>(R.id.imgBtn_pe_wr_menu).setOnClickListener {
                // The menu callback fires only for non-null entries and receives the menu button
                // so the caller can anchor the menu to it.
                val petitionSearchResultEntry = waitingReceiveResponse.content[adapterPosition]
                if (petitionSearchResultEntry != null) {
                    dropMenuClickListener?.onClickDropMenu(petitionSearchResultEntry,imgBtnMmenu)
                }
            }
        }

        override fun onClick(view: View?) {
            onItemListener.onItemClick(waitingReceiveResponse.content[adapterPosition], view)
        }

    }

    /**
     * Must be set before the user reaches the end; otherwise the loading flag is set with no
     * request made and stays set until setLoaded or refreshLoadMore.
     */
    fun setOnLoadMoreLisener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    interface OnItemListener {
        fun onItemClick(waitingReceiveSearchResultEntry: WaitingReceiveSearchResultEntry?, view: View?)
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    fun setOnDropMenu(onDropMenu: OnDropMenu){
        this.dropMenuClickListener = onDropMenu
    }

    interface OnDropMenu {
        fun onClickDropMenu(item: WaitingReceiveSearchResultEntry, menuButton: ImageButton)
    }
}
