/*
 * Shows statistics for one tag or category, with a collapsible search form for category, date
 * range and chart type, and renders the result either as a summary with a grid list or as a table.
 * setUpViewModel creates the shared popup and the view model and asks for the category list and an
 * unfiltered result. setUpUI observes statisticByTag and chooses a layout from idChart, and
 * setUpEvent wires the toggles, date pickers, popups and the search button. The search button
 * builds the filters and sends them with the chosen chart index. viewModel and listPopupWindow are
 * lateinit and are only set in setUpViewModel, so the other setup methods depend on it having run
 * first.
 */
package vn.briveren.digo.citizens.module.statistic

import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.orhanobut.logger.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_statistic_content_by_tag.*
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.DataListStatisticByTagGridAdapter
import vn.briveren.digo.citizens.adapter.DataListStatisticByTagTableAdapter
import vn.briveren.digo.citizens.adapter.StatisticByTagPopupAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.helper.setSafeOnClickListener
import vn.briveren.digo.citizens.model.statistic.Detail
import vn.briveren.digo.citizens.model.statistic.StatisticByTag
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.module.statistic.viewmodel.StatisticViewModel

/**
 * Implements both adapter item listeners so it can be passed as the listener when the grid and
 * table adapters are built.
 */
class StatisticByTagFragment : BaseFragment(), DataListStatisticByTagGridAdapter.OnItemListener,
    DataListStatisticByTagTableAdapter.OnItemListener {

    private lateinit var viewModel: StatisticViewModel
    private lateinit var listPopupWindow: ListPopupWindow
    /**
     * tagId, startDate and endDate start null, so the first getInfoByTag call in setUpViewModel
     * sends null for all three; the search button overwrites them.
     */
    var tagId: String? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Index picked in the chart popup; it is only handed to the view model when the search button
     * is pressed.
     */
    private var positionChart: Int = 0
    private lateinit var adapterGrid: DataListStatisticByTagGridAdapter
    private lateinit var adapterTable: DataListStatisticByTagTableAdapter
    /**
     * Latest statisticByTag value; the idChart observer reads this field, so it always renders the
     * most recently stored result.
     */
    lateinit var dataStatis : StatisticByTag
    private var title: String? = ""
    private var mUrl: String? = null

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"
        /**
         * Puts url and title into the arguments bundle, which onCreate reads back.
         */
        fun getInstance(url: String, title: String): StatisticByTagFragment {
            val fragment = StatisticByTagFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putString(KEY_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields become null, which replaces the "" default of title.
        mUrl = arguments?.getString(KEY_URL)
        title = arguments?.getString(KEY_TITLE)
    }
    override fun setUpEvent() {
        // Toggle hide show search form
        imgBtn_tk_search?.setOnClickListener {
            // Synthetic view lookups are null-checked; a missing box falls to the else branch and
            // only the arrow icon changes.
            if (ln_tk_search_form_box != null && ln_tk_search_form_box.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(cv_tk_container, AutoTransition())
                ln_tk_search_form_box?.visibility = View.VISIBLE
                imgBtn_tk_search?.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            } else {
                TransitionManager.beginDelayedTransition(cv_tk_container, AutoTransition())
                ln_tk_search_form_box?.visibility = View.GONE
                imgBtn_tk_search?.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
        }

        // The to-date field passes true and the from-date field false, matching getTime's isToDate
        // flag.
        fr_tk_edt_to_date?.setOnClickListener { getTime(fr_tk_edt_to_date, true) }
        fr_tk_edt_from_date?.setOnClickListener { getTime(fr_tk_edt_from_date, false) }

        // The arrow flips up while the popup is open; it flips back down when an item is picked or
        // when the search box is tapped.
        btn_tk_category?.setSafeOnClickListener {
            btn_tk_category?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_baseline_keyboard_arrow_up_24,
                0
            )
            // Type 0 builds the popup from the category list currently held by the view model,
            // which may still be null.
            setupPopup(btn_tk_category, viewModel.listCategoryById.value, null, btn_tk_category, 0)
        }

        btn_tk_chart?.setSafeOnClickListener {
            btn_tk_chart?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_baseline_keyboard_arrow_up_24,
                0
            )
            setupPopup(
                btn_tk_chart,
                null,
                resources.getStringArray(R.array.list_chart),
                btn_tk_chart,
                1
            )
        }

        // Outside touches are ignored by the popup (see setupPopup), so tapping the search box is
        // what closes it; both arrows are reset because which button opened it is not tracked.
        ln_tk_search_box?.setOnClickListener {
            if (listPopupWindow.isShowing) {
                btn_tk_category?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_keyboard_arrow_down_24,
                    0
                )
                btn_tk_chart?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_keyboard_arrow_down_24,
                    0
                )
                listPopupWindow.dismiss()
            }
        }
        btn_tk_search?.setOnClickListener {
            // getTime sets these errors when the range is reversed, so a search runs only when
            // neither date field shows an error.
            if (etToDateLayout?.error.isNullOrEmpty() && etFromDateLayout?.error.isNullOrEmpty()) {
                // An empty category id is sent as null, the same as having no category.
                tagId =
                    if (viewModel.categoryById.value?.id.isNullOrEmpty()) null else viewModel.categoryById.value?.id
                startDate = if (viewModel.fromDate.value.isNullOrEmpty()) {
                    null
                } else {
                    // Keeps only the date part before "T" and appends a start-of-day time, so
                    // yyyy-MM-ddTHH:mm:ss.SSS+0700 becomes yyyy-MM-ddT00:00:00.000%2B0700; %2B is
                    // the percent-encoded plus sign, giving a +0700 offset.
                    viewModel.fromDate.value?.split("T")?.get(0) + "T00:00:00.000%2B0700"

                }
                endDate = if (viewModel.toDate.value.isNullOrEmpty()) {
                    null
                } else {
                    // The end date gets the last second of its day, 23:59:59.000, so the whole end
                    // day is included.
                    viewModel.toDate.value?.split("T")?.get(0) + "T23:59:59.000%2B0700"

                }
                // The request goes out before the chart index is set; the idChart observer then
                // picks grid or table for the data it reads.
                viewModel.getInfoByTag(tagId, startDate, endDate)
                viewModel.setIdChart(positionChart)

            } else
                Toast.makeText(
                    activity,
                    getString(R.string.fr_statistic_tkttxlpa_err_date),
                    Toast.LENGTH_LONG
                )
                    .show()
        }
    }

    override fun setUpViewModel() {
        // One popup instance is reused for both the category and the chart lists.
        listPopupWindow = ListPopupWindow(requireActivity())
        viewModel = ViewModelProvider(this).get(StatisticViewModel::class.java)
        viewModel.fetchListCategoryById()
        viewModel.getInfoByTag(tagId, startDate, endDate)
    }

    override fun setUpUI(view: View) {
        // While idChart is still null, meaning no search has set a chart yet, the summary and grid
        // are shown directly.
        viewModel.statisticByTag.observe(this, {
            dataStatis = it
            Logger.e("viewModel.data1 "+viewModel.data.value)
            Logger.e("viewModel.dataStatis "+dataStatis)
            Logger.e("viewModel.statisticByTag.value "+viewModel.statisticByTag.value)
            Logger.e("viewModel.idChart.value "+viewModel.idChart.value)
            if (viewModel.idChart.value == null) {
                cv_table.visibility = View.GONE
                tv_ctn.text = dataStatis.status.waitingReception.toString()
                tv_dxl.text = dataStatis.status.inprogress.toString()
                tv_ht.text = dataStatis.status.completed.toString()
                tv_htn.text = dataStatis.status.canceled.toString()
                tv_tc.text = dataStatis.total.toString()
                rev_tk_by_tag_grid.setHasFixedSize(true)
                rev_tk_by_tag_grid.layoutManager = LinearLayoutManager(requireActivity())
                adapterGrid =
                    DataListStatisticByTagGridAdapter(requireActivity(), this, dataStatis)
                rev_tk_by_tag_grid.adapter = adapterGrid
            } else {
                // One idChart observer at a time, for the latest result.
                viewModel.idChart.removeObservers(this)
                // Chart index 0 shows the summary counters and the grid; any other index hides
                // them and shows the table with its own total fields.
                viewModel.idChart.observe(this, { chartId ->
                    if (chartId != null && chartId == 0) {
                        ll_tk_sum.visibility = View.VISIBLE
                        rev_tk_by_tag_grid.visibility = View.VISIBLE
                        cv_table.visibility = View.GONE
                        tv_ctn.text = dataStatis.status.waitingReception.toString()
                        tv_dxl.text = dataStatis.status.inprogress.toString()
                        tv_ht.text = dataStatis.status.completed.toString()
                        tv_htn.text = dataStatis.status.canceled.toString()
                        tv_tc.text = dataStatis.total.toString()
                        rev_tk_by_tag_grid.setHasFixedSize(true)
                        rev_tk_by_tag_grid.layoutManager = LinearLayoutManager(requireActivity())
                        adapterGrid =
                            DataListStatisticByTagGridAdapter(requireActivity(), this, dataStatis)
                        rev_tk_by_tag_grid.adapter = adapterGrid
                    } else {
                        ll_tk_sum.visibility = View.GONE
                        rev_tk_by_tag_grid.visibility = View.GONE
                        cv_table.visibility = View.VISIBLE
                        tv_total_ctn.text = dataStatis.status.waitingReception.toString()
                        tv_total_dxl.text = dataStatis.status.inprogress.toString()
                        tv_total_ht.text = dataStatis.status.completed.toString()
                        tv_total_htn.text = dataStatis.status.canceled.toString()
                        rev_tk_by_tag_table.setHasFixedSize(true)
                        rev_tk_by_tag_table.layoutManager = LinearLayoutManager(requireActivity())
                        adapterTable =
                            DataListStatisticByTagTableAdapter(
                                requireActivity(),
                                this,
                                dataStatis
                            )
                        rev_tk_by_tag_table.adapter = adapterTable
                    }
                })
            }
        })
        // A data change refreshes the grid only if an adapter was built; the check is needed
        // because adapterGrid is lateinit.
        viewModel.data.observe(this, { if (this::adapterGrid.isInitialized) adapterGrid.notifyDataSetChanged() })
        // Shows or hides the host's loading indicator to match dataLoading.
        viewModel.dataLoading.observe(this, { if (it) mMainListener?.showLoading() else mMainListener?.hideLoading() })
        viewModel.toastMessage.observe(this, { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() })
    }

    override fun onItemClick(detail: Detail) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup may never have been created if the fragment is destroyed before setUpViewModel
        // runs.
        if (this::listPopupWindow.isInitialized && listPopupWindow.isShowing)
            listPopupWindow.dismiss()
        mMainListener?.hideLoading()
    }

    /**
     * Type 0 lists categories and any other type lists chart names; view is the anchor and
     * textView receives the chosen label, and both callers pass the same button for each.
     */
    private fun setupPopup(
        view: View,
        listStatisticCategory: List<StatisticCategory>?,
        listChart: Array<String>?,
        textView: TextView,
        type: Int
    ) {
        hideKeyboard()
        val adapter: StatisticByTagPopupAdapter =
            if (type == 0) StatisticByTagPopupAdapter(
                listStatisticCategory,
                null,
                requireActivity()
            ) else StatisticByTagPopupAdapter(
                null,
                listChart,
                requireActivity()
            )

        // Outside touches are ignored, so the popup stays open until an item is picked or the
        // search box handler dismisses it.
        listPopupWindow.setForceIgnoreOutsideTouch(true)
        // A popup already showing is closed before it is re-anchored and given the new adapter.
        if (listPopupWindow.isShowing) {
            listPopupWindow.dismiss()
        }
        listPopupWindow.anchorView = view
        listPopupWindow.setAdapter(adapter)
        val display = activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        // Width is the display width minus 40 pixels; on a 1080-pixel-wide display the popup is
        // 1040 wide.
        listPopupWindow.width = size.x - 40
        if (type == 0) {
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                if (viewModel.categoryById.value?.id != listStatisticCategory?.get(position)?.id) {
                    textView.text = listStatisticCategory?.get(position)?.name
                    listStatisticCategory?.get(position)?.let {
                        viewModel.setStatisticCategory(
                            it
                        )
                    }
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_keyboard_arrow_down_24,
                        0
                    )
                    listPopupWindow.dismiss()
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_keyboard_arrow_down_24,
                        0
                    )
                    listPopupWindow.dismiss()
                }
            }
        } else {
            // Choosing a chart only updates the label and positionChart; the layout changes after
            // the next search.
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                textView.text = listChart!![position]
                positionChart = position

                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_keyboard_arrow_down_24,
                    0
                )
                listPopupWindow.dismiss()
            }
        }
        listPopupWindow.show()
    }

    /**
     * When isToDate is true, the "to" date is being set. When it is false, the "from" date is being
     * set.
     */
    fun getTime(dateView: TextView?, isToDate: Boolean) {
        // getTime returns without opening a picker when the field is null.
        if (dateView == null) return
        val calendar = Calendar.getInstance()
        val builder =
            MaterialDatePicker.Builder.datePicker()
        // The picker opens on today, taken in UTC milliseconds.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        builder.setTitleText(getString(R.string.string_title_material_date_picker))
        builder.setCalendarConstraints(setupConstraintsBuilder().build())
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection: Long? ->
            calendar.timeInMillis = selection!!
            // format is what the field displays; formatter is what the view model stores, with Z
            // writing the zone as a numeric offset such as +0700.
            val format = SimpleDateFormat("dd/MM/yyyy")
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            dateView.text = format.format(calendar.time)
            try {
                // A new from date is checked against any stored to date; a later start marks the
                // from field, otherwise errors and warnings on both fields are cleared, and the
                // date is stored either way.
                if (!isToDate) {
                    viewModel.toDate.value?.let {
                        if (calendar.time.after(formatter.parse(it))) {
                            etFromDateLayout?.error = "Ngày bắt đầu phải trước ngày kết thúc"
                        } else {
                            etFromDateLayout?.error = null
                            tv_tk_warning_from_date?.visibility = View.GONE
                            etToDateLayout?.error = null
                            tv_tk_warning_to_date?.visibility = View.GONE
                        }
                    }
                    viewModel.setFromDate(formatter.format(calendar.time))
                } else {
                    // The mirror check for the to date: an end before the stored from date marks
                    // the to field, otherwise both fields are cleared.
                    viewModel.fromDate.value?.let {
                        if (calendar.time.before(formatter.parse(it))) {
                            etToDateLayout?.error = "Ngày kết thúc phải sau ngày bắt đầu"
                        } else {
                            etToDateLayout?.error = null
                            tv_tk_warning_from_date?.visibility = View.GONE
                            etFromDateLayout?.error = null
                            tv_tk_warning_to_date?.visibility = View.GONE
                        }
                    }
                    viewModel.setToDate(formatter.format(calendar.time))
                }
                Logger.e(format.format(calendar.time))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        picker.show(childFragmentManager, null)
    }

    /**
     * The validator accepts every day, so the picker disables none; describeContents returns 0 and
     * writeToParcel writes nothing.
     */
    private fun setupConstraintsBuilder(): CalendarConstraints.Builder {
        val constraintsBuilderRange = CalendarConstraints.Builder()
        constraintsBuilderRange.setValidator(object : CalendarConstraints.DateValidator {
            override fun isValid(date: Long): Boolean {
                return true
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
            }
        })
        return constraintsBuilderRange
    }

    /**
     * The toolbar shows the title read from the arguments in onCreate.
     */
    override fun needShowTitleToolBar(): String? {
        return title
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_statistic_content_by_tag
    }

    /**
     * This screen shows neither the drawer button, the logo nor the avatar, but does show the back
     * button and the toolbar background.
     */
    override fun needShowButtonDrawer(): Boolean {
        return false
    }

    override fun needShowLogo1022(): Boolean {
        return false
    }

    override fun needShowAvatar(): Boolean {
        return false
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    override fun needShowBackgoundToolBar(): Boolean {
        return true
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_f2
    }
}
