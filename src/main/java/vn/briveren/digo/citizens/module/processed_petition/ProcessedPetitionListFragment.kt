/*
 * Shows a list of processed petitions by filling in the hooks that NewPetitionBaseFragment leaves
 * open: a view model, a list adapter, a filter controller and a lookup for each screen widget.
 * createViewModelInstance must run before getVm is read, because the view model field is lateinit.
 * Every widget getter calls requireView, so they only work while the fragment has a view. Tapping
 * a row pushes ChiTietDaXuLyFragment through mMainListener.
 */
package vn.briveren.digo.citizens.module.processed_petition

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rey.material.widget.Spinner
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.newpetition.PetitionSearchResultEntryDisplayConfig
import vn.briveren.digo.citizens.module.detaipetition.ChiTietDaXuLyFragment
import vn.briveren.digo.citizens.module.newpetition.NewPetitionBaseFragment
import vn.briveren.digo.citizens.module.newpetition.NewPetitionListBaseViewModel
import vn.briveren.digo.citizens.module.newpetition.PetitionFilterControllerProcessed
import vn.briveren.digo.citizens.module.newpetition.PetitionListAdapter

class ProcessedPetitionListFragment : NewPetitionBaseFragment() {
    /**
     * Set only in createViewModelInstance; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var _viewModel: ProcessedPetitionListViewModel
    override fun getVm(): NewPetitionListBaseViewModel {
        return _viewModel
    }

    override fun createViewModelInstance() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes instead of being rebuilt.
        _viewModel = ViewModelProvider(this).get(ProcessedPetitionListViewModel::class.java)
    }

    override fun createPetitionListItemClickAdapter(): PetitionListAdapter {
        // The click passes the petition id and the id of the first current task. A null
        // currentTask passes null as the task id, while an empty list makes first() throw
        // NoSuchElementException.
        return PetitionListAdapter(requireContext(), PetitionSearchResultEntryDisplayConfig(true, true)) { item ->
            mMainListener?.addFragment(ChiTietDaXuLyFragment.getInstance(item.id, item.currentTask?.first()?.id), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpEvent also writes this title view, so the title shown is the one written by
        // whichever of the two runs last.
        view.findViewById<TextView>(R.id.fr_main_news_tv_province)?.text = getString(R.string.fr_home_daxl)
    }

    override fun setUpEvent() {
        super.setUpEvent()
        // The safe call skips the listener when findViewById finds no view with this id in the
        // layout.
        requireView().findViewById<Button>(R.id.iv_back)?.setOnClickListener {
            mMainListener?.onBackPress()
        }
        requireView().findViewById<TextView>(R.id.fr_main_news_tv_province)
            .setText(R.string.processed)
    }

    /**
     * Every id looked up by the getters below is searched in the view inflated from this layout.
     */
    override fun getRootLayoutId(): Int = R.layout.fragment_search_petition

    /**
     * Each getter searches the view tree again on every call instead of caching the result.
     */
    override fun getSrlReloadScreen(): SwipeRefreshLayout {
        return requireView().findViewById(R.id.swipe_reload_list_petition)
    }

    override fun getSpinnerAgency(): Spinner? {
        return requireView().findViewById(R.id.spn_filter_diaban)
    }

    override fun getResultListView(): RecyclerView {
        return requireView().findViewById(R.id.rcvListALLPetition)
    }

    override fun getFromDateTextView(): TextView {
        // The from and to containers both hold a child with the id tas_value, so the lookup first
        // narrows to the container; searching the whole view would return the same first match for
        // both.
        return requireView().findViewById<View>(R.id.fr_pe_filter_from).findViewById<TextView>(R.id.tas_value)
    }

    override fun getToDateTextView(): TextView {
        return requireView().findViewById<View>(R.id.fr_pe_filter_to).findViewById<TextView>(R.id.tas_value)
    }

    override fun getNoResultSectionView(): View {
        return requireView().findViewById<LinearLayout>(R.id.ln_notfound)
    }

    override fun getTextViewTotal(): TextView {
        return requireView().findViewById(R.id.tv_total)
    }

    override fun getTxtKeyword(): EditText {
        return requireView().findViewById(R.id.edt_keyword)
    }

    override fun getSpinnerStatus(): Spinner? {
        return requireView().findViewById(R.id.spn_filter_trangthai)
    }

    override fun getSpinnerCategory(): Spinner? {
        return requireView().findViewById(R.id.spn_filter_chuyenmuc)
    }

    override fun getSpinnerMethod(): Spinner? {
        return requireView().findViewById(R.id.spn_filter_hinhthuc)
    }

    override fun getSpinnerProgress(): Spinner? {
        return requireView().findViewById(R.id.spn_filter_tiendo)
    }

    override fun getSpinnerType(): Spinner? {
        return requireView().findViewById(R.id.spn_filter_loaiyeucau)
    }

    override fun getFilterCollapseView(): View {
        return requireView().findViewById<ImageView>(R.id.expand_close)
    }

    override fun getFilterExpandView(): View {
        return requireView().findViewById<ImageView>(R.id.filter_expand)
    }

    override fun getFilterExtraConditionView(): View {
        return requireView().findViewById<LinearLayoutCompat>(R.id.filter_panel_extra_conditions)
    }

    override fun getFilterButtonSearch(): Button {
        return requireView().findViewById<AppCompatButton>(R.id.btn_search)
    }

    override fun getFromDateContainerView(): View {
        return requireView().findViewById(R.id.fr_pe_filter_from)
    }

    override fun getToDateContainerView(): View {
        return requireView().findViewById(R.id.fr_pe_filter_to)
    }

    override fun getBtnSortView(): View {
        return requireView().findViewById<ImageView>(R.id.iv_sort)
    }

    override fun getDateErrTextView(): TextView? {
        return requireView().findViewById(R.id.err_msg)
    }

    override fun getTimeRangePickerSection(): View? {
        return requireView().findViewById<LinearLayoutCompat>(R.id.fr_pe_time_range_picker)
    }

    override fun createFilterControllerInstance() {
        // The controller is given this fragment, so it can reach the widgets through the getters
        // above.
        setFilterController(PetitionFilterControllerProcessed(this))
    }
}
