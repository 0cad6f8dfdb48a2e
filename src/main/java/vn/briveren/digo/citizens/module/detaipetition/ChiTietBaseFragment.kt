/*
 * Provides a shared petition detail screen, with subclasses supplying the view model and the views
 * through abstract getters. This class loads the detail, fills the history and comment lists, and
 * shows or hides the action buttons from the loaded data. setUpEvent observes the view model's
 * loading, error, detail, history and comment streams and wires the buttons that add comments or
 * push the processing screens. A reload event from EventHub only sets a flag, and the detail is
 * fetched again the next time this fragment becomes visible. setUpViewModel must run before
 * setUpUI, because the id and the view model come from it.
 */
package vn.briveren.digo.citizens.module.detaipetition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.ResultProcessAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.File
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietBaseViewModel
import vn.briveren.digo.citizens.module.newpetition.PetitionProcessStateController
import vn.briveren.digo.citizens.module.newpetition.PetitionStartProcessFragment
import vn.briveren.digo.citizens.utils.visibility

abstract class ChiTietBaseFragment : BaseFragment() {
    /**
     * Set from the arguments in setUpViewModel; as a lateinit property, reading it earlier throws.
     */
    lateinit var petition_id: String
    /**
     * Set by ehListener and cleared in onHiddenChanged when the reload it asks for runs.
     */
    private var hasRequestToReload = false

    /** An edit, reception or cancel asks for a reload; the petition is read again when the detail shows. */
    private val ehListener = object : EventHub.EventHubListener {
        override fun onHubEvent(evt: String, data: Any?) {
            if (evt == "EVT_REQUEST_RELOAD_PETITION_LIST") hasRequestToReload = true
        }
    }

    abstract fun getViewModel(): ChiTietBaseViewModel
    /**
     * Passed as the second argument to every loadDetail call, on the first load and on each
     * reload.
     */
    abstract fun getRequiredToCallApiToUpdateClaimStatus(): Boolean
    abstract fun getVBack(): View?
    abstract fun getVHistoryList(): RecyclerView
    abstract fun getVCommentList(): RecyclerView
    /**
     * Null by default, in which case showDetail builds no result-process list.
     */
    open fun getVResultProcess(): RecyclerView? = null
    abstract fun getVActivitiesTab(): TabLayout
    abstract fun getVShareFollow(): View?
    abstract fun getVBtnAddComment(): View?
    abstract fun getVBtnHenXuLy(): View?
    abstract fun getVBtnHoanThanh(): Button?
    abstract fun getVBtnUpdateResult(): View?
    abstract fun getVBtnPlayback(): View?
    abstract fun getVBtnSendMTTQ(): View?
    abstract fun createViewModelInstance()
    /**
     * Called with the File behind a tapped row in either file list built by showDetail.
     */
    abstract fun onItemClick(image: File)

    override fun setUpViewModel() {
        // requireArguments throws if there are no arguments, and !! throws if key_petition_id is
        // absent. The id is already set when createViewModelInstance runs.
        petition_id = requireArguments().getString("key_petition_id")!!
        createViewModelInstance()
    }

    override fun setUpUI(view: View) {
        getVActivitiesTab().run {
            // History is added first, so it sits at position 0 and comments at position 1,
            // matching the checks in onTabSelected.
            addTab(newTab().setText(R.string.pe_detail_tab_history))
            addTab(newTab().setText(R.string.pe_detail_tab_comment))
        }
        // These three optional buttons start hidden; listOfNotNull skips any getter that returns
        // null.
        listOfNotNull(getVBtnHenXuLy(), getVBtnSendMTTQ(), getVBtnPlayback()).forEach { it.visibility = View.GONE }
        getViewModel().loadDetail(petition_id, getRequiredToCallApiToUpdateClaimStatus())
    }

    override fun setUpEvent() {
        // Registered here and unregistered in onDestroy, so events that arrive while the fragment
        // is hidden still set the reload flag.
        EventHub.register(ehListener)
        val vm = getViewModel()
        getVBack()?.setOnClickListener { mMainListener?.onBackPress() }
        getVActivitiesTab().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each list is shown only while its own tab is selected.
                getVHistoryList().visibility(tab.position == 0)
                getVCommentList().visibility(tab.position == 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        vm.dataLoading.observe(viewLifecycleOwner) { if (it) mMainListener?.showLoading() else mMainListener?.hideLoading() }
        vm.errorMessages.observe(viewLifecycleOwner) { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        vm.detailPetition.observe(viewLifecycleOwner) { showDetail(it) }
        // Each emission replaces the whole adapter. 13 and 5 are passed as the binding variable
        // ids that the two row layouts receive.
        vm.histories.observe(viewLifecycleOwner) { getVHistoryList().adapter = BindingRowAdapter(R.layout.layout_pe_detail_history_card, 13, it) }
        vm.comments.observe(viewLifecycleOwner) { getVCommentList().adapter = BindingRowAdapter(R.layout.layout_pe_detail_comment_card, 5, it) }
        getVBtnAddComment()?.setOnClickListener {
            val edt = requireView().findViewById<EditText>(R.id.edt_pe_detail_comment)
            // isBlank also rejects input made only of whitespace; accepted text is trimmed before
            // it is sent.
            if (edt.text.isBlank()) {
                Toast.makeText(activity, R.string.pe_detail_comment_empty, Toast.LENGTH_SHORT).show()
            } else {
                vm.addComment(petition_id, edt.text.toString().trim())
                edt.setText("")
                // Selecting the comment tab makes onTabSelected show the comment list. If that tab
                // is already selected, the reselect callback does nothing and the list stays
                // shown.
                getVActivitiesTab().getTabAt(1)?.select()
            }
        }
        getVBtnHoanThanh()?.setOnClickListener {
            // Does nothing until a detail has been loaded.
            val d = vm.detailPetition.value ?: return@setOnClickListener
            // The callback either passes, which opens the processing screen for the current task's
            // activiti id, or gives a string resource id that is shown as a popup.
            PetitionProcessStateController.checkPrerequisiteBeforeCompletePetition(d) { ok, error ->
                if (ok) mMainListener?.addFragment(PetitionStartProcessFragment.createInstanceForProcesssing(d, d.currentTask.activitiTask.id))
                else showPopupError(getString(error))
            }
        }
        getVBtnUpdateResult()?.setOnClickListener {
            // Also does nothing while no detail is loaded.
            vm.detailPetition.value?.let { mMainListener?.addFragment(PetitionStartProcessFragment.createInstanceForUpdateResult(it)) }
        }
        getVShareFollow()?.setOnClickListener {
            // Entries without a full name are dropped. For example, A, a nameless entry and B are
            // listed as A and B on separate lines, and an empty result shows the fallback text.
            val names = vm.detailPetition.value?.shared.orEmpty().mapNotNull { it.fullname }
            AlertDialog.Builder(requireContext()).setTitle(R.string.pe_detail_btn_share_follow)
                .setMessage(if (names.isEmpty()) getString(R.string.pe_detail_no_shared) else names.joinToString("\n"))
                .setPositiveButton(R.string.pe_detail_close, null).show()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment turns visible with a request pending. Clearing the flag
        // first means several events received while hidden cause just one reload.
        if (!hidden && hasRequestToReload) {
            hasRequestToReload = false
            getViewModel().loadDetail(petition_id, getRequiredToCallApiToUpdateClaimStatus())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setUpEvent, so the hub no longer calls this listener.
        EventHub.unregister(ehListener)
    }

    private fun showDetail(d: DetailPetiton) {
        getVResultProcess()?.adapter = ResultProcessAdapter(requireContext(), d.dataResultProcess)
        // In both file lists, images come before the other files.
        requireView().findViewById<RecyclerView>(R.id.rv_pe_detail_files).adapter = FileAdapter(d.getImageAttachments() + d.getNonImageAttachments())
        requireView().findViewById<RecyclerView>(R.id.rv_pe_detail_result_files).adapter =
            FileAdapter(d.getImagResulteAttachments() + d.getNonImageResultAttachments())
        // The complete and update-result buttons need an unfinished petition with a current task
        // and canUpdate set to true.
        val active = !d.isFinished() && d.currentTask != null && d.canUpdate
        getVBtnHoanThanh()?.run {
            text = d.getLabelForButtonConfirmCompletedCurrentTask(getString(R.string.pe_detail_btn_complete))
            visibility(active)
        }
        // The update-result button also needs useSeparatedUpdateResultScreen to be true.
        getVBtnUpdateResult()?.visibility(active && d.useSeparatedUpdateResultScreen)
        // The share-follow button is shown once any detail has loaded.
        getVShareFollow()?.visibility(true)
    }

    private inner class FileAdapter(val files: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * simple_list_item_1 inflates a TextView as its root, and the cast in onBindViewHolder
         * relies on that.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = files[position].name
            // The click uses the position bound at this time to pick the file.
            holder.itemView.setOnClickListener { onItemClick(files[position]) }
        }

        override fun getItemCount() = files.size
    }

    /**
     * A generic row adapter: each row layout is inflated with data binding and receives its item
     * through setVariable, under the id the caller passes.
     */
    private class BindingRowAdapter(val layoutId: Int, val variableId: Int, val items: List<Any>) :
        RecyclerView.Adapter<BindingRowAdapter.Holder>() {
        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setVariable(variableId, items[position])
            /**
             * Applies the item at once, so a recycled row does not show its previous item until
             * the next frame.
             */
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size
    }
}
