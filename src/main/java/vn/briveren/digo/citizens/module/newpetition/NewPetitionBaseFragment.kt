/*
 * Drives a petition search list: subclasses hand over the views, the view model and a filter
 * controller, and this base wires them together. A search combines the controller's spinner
 * selections with the keyword, dates and sort into a query for the view model. The view model's
 * LiveData then update the list, the total, the overlay and the refresh spinner, and scrolling to
 * the bottom asks for the next page. Dates, sort, selections and loaded choices live in the view
 * model, so a rebuilt view shows them again.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.MaterialDatePicker
import com.rey.material.widget.Spinner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.utils.visibility

abstract class NewPetitionBaseFragment : BaseFragment() {
    private lateinit var filterController: PetitionFilterController
    private lateinit var adapter: PetitionListAdapter

    abstract fun getVm(): NewPetitionListBaseViewModel
    abstract fun createViewModelInstance()
    abstract fun createPetitionListItemClickAdapter(): PetitionListAdapter
    abstract fun createFilterControllerInstance()
    abstract fun getSrlReloadScreen(): SwipeRefreshLayout
    abstract fun getSpinnerAgency(): Spinner?
    abstract fun getSpinnerStatus(): Spinner?
    abstract fun getSpinnerCategory(): Spinner?
    abstract fun getSpinnerMethod(): Spinner?
    abstract fun getSpinnerProgress(): Spinner?
    abstract fun getSpinnerType(): Spinner?
    abstract fun getResultListView(): RecyclerView
    abstract fun getFromDateTextView(): TextView
    abstract fun getToDateTextView(): TextView
    abstract fun getNoResultSectionView(): View
    abstract fun getTextViewTotal(): TextView
    abstract fun getTxtKeyword(): EditText
    abstract fun getFilterCollapseView(): View
    abstract fun getFilterExpandView(): View
    abstract fun getFilterExtraConditionView(): View
    abstract fun getFilterButtonSearch(): Button
    abstract fun getFromDateContainerView(): View
    abstract fun getToDateContainerView(): View
    abstract fun getBtnSortView(): View
    abstract fun getDateErrTextView(): TextView?
    abstract fun getTimeRangePickerSection(): View?

    fun setFilterController(controller: PetitionFilterController) {
        // This is the only way to set the private controller, so createFilterControllerInstance
        // has to call it.
        filterController = controller
    }

    /**
     * Inflates getRootLayoutId through data binding and keeps only the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, getRootLayoutId(), container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model, controller and adapter are all ready before super.onViewCreated runs,
        // and setUpEvent reads all three.
        createViewModelInstance()
        createFilterControllerInstance()
        // Shares the view model's map itself, so choices made through select survive a new view
        // and reach the next query.
        filterController.selected = getVm().filterSelections
        adapter = createPetitionListItemClickAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUpEvent() {
        super.setUpEvent()
        val vm = getVm()
        getResultListView().layoutManager = LinearLayoutManager(requireContext())
        getResultListView().adapter = adapter
        getResultListView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The bottom is reached when no further downward scroll is possible. This can fire
                // many times, but loadNextPage ignores calls while loading or after the last page.
                if (!recyclerView.canScrollVertically(1)) vm.loadNextPage()
            }
        })
        filterController.filters().forEach { setUpFilter(it) }
        getFilterExpandView().setOnClickListener { showFilters(true) }
        getFilterCollapseView().setOnClickListener { showFilters(false) }
        getFromDateContainerView().setOnClickListener { pickDate(true) }
        getToDateContainerView().setOnClickListener { pickDate(false) }
        getFromDateTextView().hint = getString(R.string.processed_from_date)
        getToDateTextView().hint = getString(R.string.processed_to_date)
        // Shows the dates kept in the view model when the view is rebuilt.
        showDates()
        getFilterButtonSearch().setOnClickListener { search() }
        getSrlReloadScreen().setOnRefreshListener { search() }
        getBtnSortView().setOnClickListener {
            vm.sortAsc = !vm.sortAsc
            search()
        }
        vm.results.observe(viewLifecycleOwner) { adapter.setItems(it) }
        vm.total.observe(viewLifecycleOwner) {
            getTextViewTotal().text = getString(R.string.processed_total, it)
            getNoResultSectionView().visibility(it == 0)
        }
        vm.dataLoading.observe(viewLifecycleOwner) {
            if (it) mMainListener?.showLoading() else {
                mMainListener?.hideLoading()
                getSrlReloadScreen().isRefreshing = false
            }
        }
        vm.toastMessage.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // A rebuilt view keeps the view model's results and does not search again.
        if (vm.results.value == null) search()
    }

    private fun setUpFilter(filter: PetitionFilterController.Filter) {
        val spinner = filter.spinner ?: return
        val choices = getVm().choicesOf(filter.key)
        // Choices are cached per key in the view model and fetched only while none have arrived
        // yet.
        if (choices.value == null) getVm().loadChoices(filter.key, filter.choices)
        choices.observe(viewLifecycleOwner) { list ->
            val all = listOf(StatisticCategory(null, getString(R.string.processed_all))) + list
            // all starts with an entry whose id is null, standing for every choice. Example:
            // choices A and B show as all, A, B. Picking all removes the key from the selections;
            // picking A stores A's id.
            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, all.map { it.name })
            // A choice changes only the selections; nothing is searched until search runs.
            spinner.setOnItemSelectedListener { _, _, position, _ -> filterController.select(filter.key, all[position].id) }
        }
    }

    private fun showFilters(show: Boolean) {
        getFilterExtraConditionView().visibility(show)
        getTimeRangePickerSection()?.visibility(show)
        getFilterExpandView().visibility(!show)
        getFilterCollapseView().visibility(show)
    }

    private fun pickDate(isFrom: Boolean) {
        val vm = getVm()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.string_title_material_date_picker))
            .setSelection((if (isFrom) vm.fromDate else vm.toDate) ?: MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        // MaterialDatePicker hands back the chosen day as UTC-midnight milliseconds.
        picker.addOnPositiveButtonClickListener { setDate(isFrom, it) }
        picker.show(childFragmentManager, null)
    }

    fun setDate(isFrom: Boolean, utcMillis: Long?) {
        if (isFrom) getVm().fromDate = utcMillis else getVm().toDate = utcMillis
        showDates()
    }

    private fun showDates() {
        val vm = getVm()
        // Uses UTC because the picker's values are UTC midnights. In a zone at UTC-5, a local
        // format would show the day before, since midnight UTC is 19:00 there.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        getFromDateTextView().text = vm.fromDate?.let { format.format(it) }
        getToDateTextView().text = vm.toDate?.let { format.format(it) }
        // The error shows while the from date is later than the to date.
        getDateErrTextView()?.visibility(!vm.isDateRangeValid())
    }

    fun search() {
        hideKeyboard()
        val vm = getVm()
        val query = filterController.query(getTxtKeyword().text.toString(), vm.fromDate, vm.toDate, vm.sortAsc)
        val started = vm.search(query)
        // A refused search leaves the error visible and starts no load, so the refresh spinner is
        // stopped here.
        getDateErrTextView()?.visibility(!started)
        // The sort button is drawn upside down while the order is ascending.
        getBtnSortView().scaleY = if (vm.sortAsc) -1f else 1f
        if (!started) getSrlReloadScreen().isRefreshing = false
    }
}
