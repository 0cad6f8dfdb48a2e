/*
 * Shows the petitions waiting for reception as a paged list, with a collapsible filter form, a
 * sort toggle, a per-item action menu and a cancel dialog. Every query goes through
 * viewModel.getPetitionList with the same filter fields and page counter, which this fragment
 * keeps as its own state. Results come back through the listPetition observer, which builds the
 * adapter on the first response and refreshes it after that. Search, refresh, sort, a successful
 * cancel and a deferred EventHub reload all restart from page 0, and load-more advances the page.
 * viewModel must be assigned in setUpViewModel before any of the click handlers or observers run.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.text.Html
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.ListPopupWindow
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.orhanobut.logger.Logger

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.DataListPopupAdapter
import vn.briveren.digo.citizens.adapter.DataListWaitingReceiveAdapter
import vn.briveren.digo.citizens.adapter.StatisticPeListPopupAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.model.waitingreceive.WaitingReceiveSearchResultEntry
import vn.briveren.digo.citizens.model.waitingreceive.response.WaitingReceiveResponse
import vn.briveren.digo.citizens.module.ImageFullscreenFragment
import vn.briveren.digo.citizens.module.detaipetition.ChiTietChoTiepNhanFragment
import vn.briveren.digo.citizens.module.main.OnMainListener
import vn.briveren.digo.citizens.module.waitingreceive.viewmodel.WaitingReceiveViewModel
import vn.briveren.digo.citizens.utils.visibility

/**
 * Hosts the list and acts as its item-click listener. Filter values picked in the popups are held
 * here and sent only with the next query.
 */
class WaitingReceiveFragment : BaseFragment(), DataListWaitingReceiveAdapter.OnItemListener {
    private lateinit var adapter: DataListWaitingReceiveAdapter
    private lateinit var listPopupWindow: ListPopupWindow
    lateinit var menu: PopupMenu
    /**
     * Toggled by the sort icon. filter() turns true into "createdDate,asc" and false into "" for
     * sortType.
     */
    private var isSort = false
    /**
     * These filter fields start as null and are passed unchanged to every getPetitionList call.
     * The search button, the popups and setUpViewModel (agencyId) fill them in.
     */
    private var keyword: String? = null
    private var phone: String? = null
    private var receptionMethod: String? = null
    private var agencyId: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var tagId: String? = null
    private var typeRequest: String? = null
    private var sortType: String? = null
    /**
     * Page index of the next request. Every new query sets it to 0, and each load-more raises it
     * by one.
     */
    private var page: Int = 0
    private lateinit var viewModel: WaitingReceiveViewModel
    /**
     * Set by the reload event and read once in onHiddenChanged, which clears it again.
     */
    var hasRequestToReloadList = false

    /**
     * Registered in setUpEvent and unregistered in onDestroy, so events reach it only between
     * those two calls.
     */
    private val ehListener: EventHub.EventHubListener = object : EventHub.EventHubListener {
        override fun onHubEvent(evt: String, data: Any?) {
            when (evt) {
                "EVT_PE_SHOW_ATTACHMENT_FULL_IMAGE" -> {
                    Log.d("-DBG-", "onHubEvent $evt")
                    // The event payload is cast to String as the image to show, so a payload of
                    // any other type throws here.
                    mMainListener?.addFragment(ImageFullscreenFragment.getInstance(data as String))
                }
                "EVT_REQUEST_RELOAD_PETITION_LIST" -> {
                    Log.d("-DBG-", "get reload list request...")
                    // Only records the request, so the list is reloaded later, when the fragment
                    // is shown again.
                    hasRequestToReloadList = true
                }
            }
        }
    }


    @SuppressLint("SwitchIntDef")
    override fun setUpEvent() {
        EventHub.register(ehListener)
        listPopupWindow = ListPopupWindow(requireActivity())
        // The loading indicator shown here is hidden again when the first list or an error
        // arrives.
        mMainListener?.showLoading()
        // The filter icon expands the search form inside an animated transition, swaps itself for
        // the collapse arrow and focuses the keyword field.
        requireView().findViewById<ImageView>(R.id.img_pe_filter)?.setOnClickListener {
            TransitionManager.beginDelayedTransition(
                requireView().findViewById<CardView>(R.id.cv_pe_container),
                AutoTransition()
            )
            requireView().findViewById<LinearLayout>(R.id.ln_pe_form_input_box)?.visibility =
                View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.imgBtn_pe_search)?.visibility =
                View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.imgBtn_pe_search)
                ?.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            requireView().findViewById<ImageView>(R.id.img_pe_filter)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_pe_search)
                ?.setTextColor(Color.BLACK)
            requireView().findViewById<EditText>(R.id.edt_pe_keyword)?.requestFocus()
        }
        // The arrow reverses the expand step. Resource 0 clears its icon while it is hidden.
        requireView().findViewById<ImageButton>(R.id.imgBtn_pe_search)?.setOnClickListener {
            TransitionManager.beginDelayedTransition(
                requireView().findViewById<CardView>(R.id.cv_pe_container),
                AutoTransition()
            )
            requireView().findViewById<LinearLayout>(R.id.ln_pe_form_input_box)?.visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.img_pe_filter)?.visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.imgBtn_pe_search)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_pe_search)
                ?.setTextColor(Color.GRAY)
            requireView().findViewById<ImageButton>(R.id.imgBtn_pe_search)?.setImageResource(0)
        }

        requireView().findViewById<Button>(R.id.iv_back)?.setOnClickListener {
            mMainListener?.onBackPress()
        }
        // The second argument tells getTime which bound is being picked: false is the from-date
        // and true is the to-date.
        requireView().findViewById<Button>(R.id.btn_pe_from_date)?.setOnClickListener {
            getTime(requireView().findViewById(R.id.btn_pe_from_date), false)
        }
        requireView().findViewById<Button>(R.id.btn_pe_to_date)?.setOnClickListener {
            getTime(requireView().findViewById(R.id.btn_pe_to_date), true)
        }
        requireView().findViewById<Button>(R.id.btn_pe_category)?.setOnClickListener {
            // The popup is built from whatever listCategory holds at the moment of the click. The
            // last argument, 0, 1 or 2, selects which filter field a choice writes.
            viewModel.loadListCategory()
            setupPopup(
                requireView().findViewById(R.id.btn_pe_category),
                viewModel.listCategory.value,
                requireView().findViewById(R.id.btn_pe_category),
                0
            )
        }
        requireView().findViewById<Button>(R.id.btn_pe_type_request)?.setOnClickListener {
            viewModel.loadListTypeRequest()
            setupPopup(
                requireView().findViewById(R.id.btn_pe_type_request),
                viewModel.listTypeRequest.value,
                requireView().findViewById(R.id.btn_pe_type_request),
                1
            )
        }
        requireView().findViewById<Button>(R.id.btn_pe_rec_method)?.setOnClickListener {
            viewModel.loadListReceptionMethod()
            setupPopup(
                requireView().findViewById(R.id.btn_pe_rec_method),
                viewModel.listReceptionMethod.value,
                requireView().findViewById(R.id.btn_pe_rec_method),
                2
            )
        }
        // Focusing the keyword field closes any open popup. Category popups ignore outside
        // touches, so they have to be closed explicitly.
        requireView().findViewById<EditText>(R.id.edt_pe_keyword)?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listPopupWindow.dismiss()
            }

        }
        // Tapping the search box or the container closes the popup and the keyboard.
        requireView().findViewById<LinearLayout>(R.id.ln_pe_search_box)?.setOnClickListener {
            if (listPopupWindow.isShowing) {
                listPopupWindow.dismiss()
            }
            hideKeyboard()
        }
        requireView().findViewById<FrameLayout>(R.id.ln_container)?.setOnClickListener {
            if (listPopupWindow.isShowing) {
                listPopupWindow.dismiss()
            }
            hideKeyboard()
        }
        handleSearchView()

        requireView().findViewById<ImageView>(R.id.iv_sort)?.setOnClickListener {
            // Flipping the sort reloads from page 0 through filter().
            isSort = !isSort
            filter()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swL_pe_waiting_reception)
            ?.setOnRefreshListener {
                // A refresh runs only while both date error labels are blank. getTime writes text
                // into them when the two bounds are out of order.
                if (
                requireView().findViewById<TextView>(R.id.tv_pe_err_from_date).text.isNullOrBlank()
                    &&
                requireView().findViewById<TextView>(R.id.tv_pe_err_to_date).text.isNullOrBlank()
                ) {
                    // Refresh starts again from page 0, as filter() does, with the same sort. Until
                    // a first list has built the adapter, none is handed on.
                    page = 0
                    viewModel.getPetitionList(
                        keyword,
                        phone,
                        tagId,
                        typeRequest,
                        receptionMethod,
                        startDate,
                        endDate,
                        sortType,
                        page,
                        agencyId,
                        if (this::adapter.isInitialized) adapter else null
                    )
                } else {
                    // With an invalid date range no request starts, so the spinner is stopped
                    // here, because no response will stop it.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swL_pe_waiting_reception)
                        ?.isRefreshing = false
                }
            }
        requireView().findViewById<FloatingActionButton>(R.id.fab_add)
            ?.setOnClickListener {
                mMainListener?.addFragment(CreatePetitionFragment())
            }
    }

    /**
     * Attaches the search button, which turns the form and the view model's date values into a
     * first-page query.
     */
    private fun handleSearchView() {
        requireView().findViewById<Button>(R.id.imgb_pe_search)?.setOnClickListener {
            mMainListener?.showLoading()
            // Keeps the text before the first "T", which is the yyyy-MM-dd part written by
            // getTime, and appends midnight with a fixed zone suffix already URL-encoded ("%2B" is
            // "+").
            startDate = if (viewModel.fromDate.value.isNullOrEmpty()) {
                null
            } else {
                viewModel.fromDate.value!!.split("T")[0] + "T00:00:00.000%2B0700"
            }
            // The end bound gets 23:59:59 on the same day, so the whole last day is included in
            // the range.
            endDate = if (viewModel.toDate.value.isNullOrEmpty()) {
                null
            } else {
                viewModel.toDate.value!!.split("T")[0] + "T23:59:59.000%2B0700"
            }
            keyword = (requireView().findViewById<EditText?>(R.id.edt_pe_keyword)?.text
                .toString())
            phone = (requireView().findViewById<EditText?>(R.id.edt_pe_input_phone)?.text
                .toString())
            // A new search always starts again from the first page, with the current sort. Until a
            // first list has built the adapter, none is handed on.
            page = 0
            // The same blank-label check as refresh. If it fails, loading is hidden and a toast is
            // shown instead of a request.
            if (requireView().findViewById<TextView>(R.id.tv_pe_err_from_date).text.isNullOrBlank()
                &&
                requireView().findViewById<TextView>(R.id.tv_pe_err_to_date).text.isNullOrBlank()
            ) {
                viewModel.getPetitionList(
                    keyword,
                    phone,
                    tagId,
                    typeRequest,
                    receptionMethod,
                    startDate,
                    endDate,
                    sortType,
                    page,
                    agencyId,
                    if (this::adapter.isInitialized) adapter else null
                )
            } else {
                mMainListener?.hideLoading()
                Toast.makeText(
                    activity,
                    getString(R.string.fr_statistic_pe_list_invalid_time_period),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Re-queries from page 0 with the current filters after mapping isSort to sortType. It is used
     * by the sort icon and by the deferred reload.
     */
    fun filter() {
        // Empties the content of the response currently held by listPetition before the new query
        // is sent.
        viewModel.listPetition.value?.content?.clear()
        sortType = if (isSort) {
            "createdDate,asc"
        } else {
            ""
        }
        page = 0
        viewModel.getPetitionList(
            keyword,
            phone,
            tagId,
            typeRequest,
            receptionMethod,
            startDate,
            endDate,
            sortType,
            page,
            agencyId
        )
    }

    /**
     * Sends the first query with the fields as they stand, which are null filters and possibly
     * agencyId, and then observes the results for this fragment's lifetime.
     */
    private fun registerLiveData() {
        viewModel.getPetitionList(
            keyword,
            phone,
            tagId,
            typeRequest,
            receptionMethod,
            startDate,
            endDate,
            sortType,
            page,
            agencyId
        )
        // Each result stops the refresh spinner and loading indicator, then goes to
        // setUpListPetition. That call has to come first because it creates the adapter that the
        // next lines use.
        viewModel.listPetition.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swL_pe_waiting_reception)
                ?.isRefreshing = false
            mMainListener?.hideLoading()
            setUpListPetition(it)
            // A first page turns load-more back on, and a last page turns it off. A single page
            // that is both first and last ends with it off.
            if (it.first) {
                adapter.refreshLoadMore()
            }
            if (it.last) {
                adapter.disableLoadMore()
            }
            mMainListener?.hideLoading()
        }
    }

    /**
     * Builds the RecyclerView and adapter once, from the first response. Later responses only
     * re-set the menu callback and redraw the list.
     */
    private fun setUpListPetition(response: WaitingReceiveResponse) {
        if (!this::adapter.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rev_pe_pl).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rev_pe_pl).layoutManager =
                LinearLayoutManager(requireActivity())
            adapter =
                DataListWaitingReceiveAdapter(
                    requireActivity(),
                    this,
                    response,
                    requireView().findViewById(R.id.rev_pe_pl)
                )
            requireView().findViewById<RecyclerView>(R.id.rev_pe_pl).adapter = adapter
            // The load-more listener closes over the first response, so its placeholder goes into
            // that object's content list.
            adapter.setOnLoadMoreLisener(object : DataListWaitingReceiveAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Posted to the view's queue, this appends a null entry and reports an insert
                    // at the last index. With 20 entries, for example, the null lands at index 20.
                    requireView().findViewById<RecyclerView>(R.id.rev_pe_pl)?.post {
                        response.content.add(null)
                        adapter.notifyItemInserted(response.content.size - 1)
                    }
                    // The page is raised at once and not inside the post, so the request asks for
                    // the next page. Passing the adapter hands it to the view model with this
                    // call.
                    page += 1
                    viewModel.getPetitionList(
                        keyword,
                        phone,
                        tagId,
                        typeRequest,
                        receptionMethod,
                        startDate,
                        endDate,
                        sortType,
                        page,
                        agencyId,
                        adapter
                    )
                }
            })

        }
        // Set again on every response, so the menu always opens for the entry that was tapped.
        adapter.setOnDropMenu(object : DataListWaitingReceiveAdapter.OnDropMenu {
            override fun onClickDropMenu(
                item: WaitingReceiveSearchResultEntry,
                menuButton: ImageButton
            ) {
                setUpPopupMenu(
                    menuButton,
                    resources.getStringArray(R.array.popupMenuCTN),
                    item
                )
            }
        })
        // Redraws the whole list, since the response content may have been cleared or extended.
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the per-entry action menu in the shared popup. The position-to-action mapping follows
     * the order of R.array.popupMenuCTN.
     */
    private fun setUpPopupMenu(
        view: View,
        menuItems: Array<String>,
        item: WaitingReceiveSearchResultEntry
    ) {
        hideKeyboard()
        val adapter = DataListPopupAdapter(
            menuItems,
            null,
            requireActivity()
        )
        // False lets an outside touch close this menu, unlike the category popups, which set true.
        listPopupWindow.setForceIgnoreOutsideTouch(false)
        // The window is shared, so any popup already showing is closed before it is re-anchored
        // and given a new adapter.
        if (listPopupWindow.isShowing) {
            listPopupWindow.dismiss()
        }
        listPopupWindow.setAnchorView(view)
        listPopupWindow.setAdapter(adapter)
        val display = activity?.windowManager?.defaultDisplay
        val point = Point()
        display?.getSize(point)
        // The menu has a fixed width of 400 pixels.
        listPopupWindow.width = 400
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    // Position 0 opens the update screen, 1 opens the reception screen with the
                    // entry's tag, id, title and reporter phone, and 2 opens the cancel dialog.
                    mMainListener?.addFragment(UpdatePetitionFragment.getInstance(item.id))
                    listPopupWindow.dismiss()
                }
                1 -> {
                    mMainListener?.addFragment(
                        PetitionReceptionFragment.getInstance(
                            item.tag.id,
                            item.id,
                            item.title,
                            item.reporter.phone
                        )
                    )
                    listPopupWindow.dismiss()
                }

                2 -> {
                    listPopupWindow.dismiss()
                    // The menu is closed before the cancel dialog is built, so both are never open
                    // at the same time.
                    showPopupPetitionCancel(item)
                }
            }
        }
        listPopupWindow.show()
    }

    @SuppressLint("SetTextI18n")
    private fun setupPopup(
        view: View,
        listCategory: List<StatisticCategory?>?,
        btn: Button,
        type: Int
    ) {
        hideKeyboard()
        val adapter = StatisticPeListPopupAdapter(
            listCategory,
            null,
            null,
            requireActivity()
        )
        val drawable =
            requireContext().resources?.getDrawable(R.drawable.ic_baseline_keyboard_arrow_down_24)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // True keeps the list open when the user touches outside it. The explicit dismiss handlers
        // in setUpEvent close it instead.
        listPopupWindow.setForceIgnoreOutsideTouch(true)
        if (listPopupWindow.isShowing) {
            listPopupWindow.dismiss()
        }
        listPopupWindow.setAnchorView(view)
        listPopupWindow.setAdapter(adapter)
        val display = activity?.windowManager?.defaultDisplay
        val point = Point()
        display?.getSize(point)
        // The popup spans the display width less 60 pixels, for example 1080 − 60 = 1020.
        listPopupWindow.width = point.x - 60
        when (type) {
            0 -> {
                listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                    if (viewModel.categoryId.value != listCategory?.get(position)?.id) {
                        btn.text = listCategory?.get(position)?.name
                        listCategory?.get(position)?.let {
                            viewModel.setCategory(it.id)
                            tagId = listCategory[position]!!.id
                        }
                    }
                    listPopupWindow.dismiss()
                }
            }
            1 -> {
                listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                    if (viewModel.typeRequestId.value != listCategory?.get(position)?.id) {
                        btn.text = listCategory!![position]!!.name
                        listCategory[position]?.let {
                            viewModel.setRequestType(it.id)
                            typeRequest = listCategory[position]!!.id
                        }
                    }
                    listPopupWindow.dismiss()

                }
            }
            2 -> {
                listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                    if (viewModel.receptionMethodId.value != listCategory?.get(position)?.id) {
                        btn.text = listCategory?.get(position)?.name
                        listCategory?.get(position)?.let {
                            viewModel.setReceptionMethod(it.id)
                            receptionMethod = listCategory[position]!!.id
                        }
                    }
                    listPopupWindow.dismiss()
                }
            }
        }
        listPopupWindow.show()
    }


    /**
     * Opens a date picker for one bound. When the user confirms, it shows the day on the button,
     * checks it against the other bound and stores it in the view model as the string
     * handleSearchView later trims.
     */
    fun getTime(dateButton: Button?, isToDate: Boolean) {
        if (dateButton == null) {
            return
        }
        val calendar = Calendar.getInstance()
        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        // Today is preselected, and WaitingReceiveDateValidator decides which days can be chosen.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        builder.setTitleText(getString(R.string.string_title_material_date_picker))
        builder.setCalendarConstraints(setupConstraintsBuilder().build())
        val picker: MaterialDatePicker<Long> = builder.build()
        picker.addOnPositiveButtonClickListener {
            // The picker's selection is UTC start-of-day milliseconds, and it is read here through
            // a Calendar in the default time zone.
            calendar.timeInMillis = it
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // This pattern, with a numeric zone such as +0700, is used both to store a bound and
            // to parse the other bound back.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            dateButton.text = simpleDateFormat.format(calendar.time)
            try {
                // isToDate false means the from-date button and true the to-date button. Each
                // choice is checked only against the other bound, and only when that bound is
                // already set.
                if (!isToDate) {
                    viewModel.toDate.value?.let {
                        val date = formatter.parse(it)
                        // A from-date strictly after the to-date shows the error. An equal day
                        // passes because after() is false.
                        if (calendar.time.after(date)) {
                            requireView().findViewById<TextView>(R.id.tv_pe_err_from_date)?.visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_pe_err_from_date)?.setText("Ngày bắt đầu phải trước ngày kết thúc")
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_pe_err_from_date)?.visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tv_pe_err_to_date)?.visibility =
                                View.GONE
                            // A valid pair clears both labels, because search and refresh require
                            // both to be blank, and the other label may still hold an earlier
                            // error.
                            requireView().findViewById<TextView>(R.id.tv_pe_err_from_date)
                                .setText("")
                            requireView().findViewById<TextView>(R.id.tv_pe_err_to_date)
                                ?.setText("")
                        }
                    }
                    // The bound is stored even when it is out of order, and the error text then
                    // blocks any query. If the other bound fails to parse, the exception skips
                    // this store.
                    viewModel.setFromDate(formatter.format(calendar.time))
                } else {
                    viewModel.fromDate.value?.let {
                        val date = formatter.parse(it)
                        // The mirror check: a to-date strictly before the from-date is rejected,
                        // and the same day is accepted.
                        if (calendar.time.before(date)) {
                            requireView().findViewById<TextView>(R.id.tv_pe_err_to_date)?.visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_pe_err_to_date)?.setText("Ngày kết thúc phải sau ngày bắt đầu")
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_pe_err_from_date)?.visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tv_pe_err_to_date)?.visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tv_pe_err_from_date)
                                .setText("")
                            requireView().findViewById<TextView>(R.id.tv_pe_err_to_date)
                                ?.setText("")

                        }
                    }
                    viewModel.setToDate(formatter.format(calendar.time))
                }
                Logger.e(simpleDateFormat.format(calendar.time))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
        picker.show(childFragmentManager, null)
    }

    /**
     * Creates the constraints with only a validator set, which the picker in getTime uses to limit
     * the choosable days.
     */
    private fun setupConstraintsBuilder(): CalendarConstraints.Builder {
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(WaitingReceiveDateValidator())
        return constraintsBuilder
    }

    /**
     * Builds the cancel dialog for one entry. The two checkbox flags are locals captured by the
     * confirm lambda, and the outcome arrives later through the cancelPetition observer in
     * setUpViewModel.
     */
    fun showPopupPetitionCancel(detail: WaitingReceiveSearchResultEntry) {
        val exp = CitizensApp.instance.exp
        var isPub = false
        var sendSms = false
        val petitionCancel = Constant.createDialog(requireActivity(), R.layout.popup_petition_cancel)
        mMainListener?.hideLoading()
        petitionCancel.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
            petitionCancel.dismiss()
        }
        petitionCancel.findViewById<CheckBox>(R.id.checkBox_isPblic).setOnClickListener {
            // Each flag is read on click, so it matches the checkbox state when the user confirms.
            isPub = petitionCancel.findViewById<CheckBox>(R.id.checkBox_isPblic).isChecked
        }
        petitionCancel.findViewById<CheckBox>(R.id.checkBox_send_sms).setOnClickListener {
            sendSms = petitionCancel.findViewById<CheckBox>(R.id.checkBox_send_sms).isChecked
        }
        petitionCancel.findViewById<TextView>(R.id.tv_content_cancel_pe)
            ?.setText(Html.fromHtml("Phản ánh <b>${detail.title}</b> sẽ được huỷ và không tiếp nhận xử lý"))
        petitionCancel.findViewById<Button>(R.id.btn_yes)?.setOnClickListener {
            // An empty reason shows the required-field label and keeps the dialog open. Otherwise
            // the dialog closes and the cancel request carries the reason, the agency id and name
            // from exp, and both flags.
            if (petitionCancel.findViewById<EditText>(R.id.edt_reason_cancel).text.toString().length == 0) {
                petitionCancel.findViewById<TextView>(R.id.tv_content_require)?.visibility = View.VISIBLE
            } else {
                petitionCancel.dismiss()
                viewModel.fetchCancelPetition(
                    detail.id,  //id
                    petitionCancel.findViewById<EditText?>(R.id.edt_reason_cancel)?.text.toString(),          //reason
                    exp?.agency?.id,      //agencyId
                    exp?.agency?.name,    //agencyName
                    sendSms,
                    isPub
                )
            }
        }
        petitionCancel.show()
    }

    /**
     * The add button's visibility comes from the deployment config flag. When env or the flag is
     * null, the layout's own visibility stays.
     */
    override fun setUpUI(view: View) {
        val env = CitizensApp.instance?.configDeploy?.configuration?.env
        env?.petitionAdding?.showedEnable?.let { state ->
            requireView().findViewById<FloatingActionButton>(R.id.fab_add)?.visibility(state)
        }
    }

    /**
     * Gets the fragment-scoped view model, decides on agencyId and then starts the first query.
     * The query reads agencyId, so the assignment has to come before registerLiveData.
     */
    override fun setUpViewModel() {
        setHasOptionsMenu(true)
        viewModel =
            ViewModelProvider(this).get(WaitingReceiveViewModel::class.java)
        val exp = CitizensApp.instance.exp
        val accId = exp?.agency?.id

        val env = CitizensApp.instance?.configDeploy?.configuration?.env
        env?.let {
            // The list is limited to the user's agency only when the config sets acceptByAgency.
            // Otherwise agencyId stays null.
            if (it.acceptByAgency) agencyId = accId
        }
        registerLiveData()
        // Any error message hides loading and shows a fixed error popup.
        viewModel.errorMessages.observe(viewLifecycleOwner) {
            mMainListener?.hideLoading()
            showPopupError("Không thể tải danh sách phản ánh", true)
        }
        // On success, a popup confirms the cancel, the current content is cleared and page 0 is
        // requested again with the same filters. On failure, only the failure popup is shown.
        viewModel.cancelPetition.observe(viewLifecycleOwner) {
            if (it) {
                showPopupPetitionCancelSuccess("Huỷ phản ánh thành công")
                viewModel.listPetition.value?.content?.clear()
                page = 0
                viewModel.getPetitionList(
                    keyword,
                    phone,
                    tagId,
                    typeRequest,
                    receptionMethod,
                    startDate,
                    endDate,
                    sortType,
                    page,
                    agencyId
                )
            } else {
                showPopupPetitionFail("Huỷ phản ánh thất bại!")
            }
        }
    }


    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun isBelowToolBar(): Boolean {
        return false
    }

    override fun needShowTitleToolBar(): String {
        return getString(R.string.fr_home_ctn)
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    override fun needShowBackgoundToolBar(): Boolean {
        return true
    }

    override fun needShowLogo1022(): Boolean {
        return false
    }

    override fun needShowAvatar(): Boolean {
        return false
    }

    override fun needShowButtonDrawer(): Boolean {
        return false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_waiting_receive
    }

    /**
     * Opens the detail screen for the tapped entry's id. The entry is asserted non-null.
     */
    override fun onItemClick(
        item: WaitingReceiveSearchResultEntry?,
        view: View?,
    ) {
        mMainListener?.addFragment(ChiTietChoTiepNhanFragment.getInstance(item!!.id))
    }

    /**
     * A reload requested through EventHub runs only once the fragment is visible again, and the
     * flag is cleared first so it runs once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && hasRequestToReloadList) {
            hasRequestToReloadList = false
            filter()
        }
    }

    /**
     * The isInitialized guard covers the case where setUpEvent never created the popup. After it,
     * the EventHub listener is removed and the shared isReloadHome value is set to true.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::listPopupWindow.isInitialized) {
            if (listPopupWindow.isShowing)
                listPopupWindow.dismiss()
        }
        EventHub.unregister(ehListener)
        Logger.e("onDestroy WaitingReceiveFragment")
        shareDataViewModel.isReloadHome().value = true
    }


}
