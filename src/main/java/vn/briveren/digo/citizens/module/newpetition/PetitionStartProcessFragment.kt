/*
 * Hosts the screen where a petition is processed, has its result updated, or both, depending on
 * the petition's useSeparatedUpdateResultScreen flag and a processing mode. Construction stores
 * the petition as JSON, together with the mode and two ids, in the arguments, and lazy properties
 * read them back. The overridden base hooks wire the screen. setUpViewModel builds the view model
 * and picks which sections to show and set up. setUpEvent registers the event-hub listener and the
 * back and cancel handlers, and setUpUI pre-fills the result fields and the child-agency switch.
 * Hub events and view-model LiveData drive the agency selectors and processing steps through
 * PetitionProcessStateController and the agency presenter, and the OK button hands the fragment
 * itself to that controller or to PetitionProcessHelper.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson

import vn.luongvo.widget.iosswitchview.SwitchView
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.Photo1022UpdateResultAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.databinding.FragmentPetitionStartProcessBinding
import vn.briveren.digo.citizens.model.newpetition.GetPrimaryAgencyResultEntry
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask.DynamicVariable
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.module.resultupdate.CroppedImageFragment
import vn.briveren.digo.citizens.module.resultupdate.PickPhotoFragment
import vn.briveren.digo.citizens.module.resultupdate.listener.PhotoDeleteListener
import vn.briveren.digo.citizens.utils.DialogUtils
import vn.briveren.digo.citizens.utils.visibility

/**
 * The constructor parameters default to null so the fragment can be built with no arguments. They
 * are not kept as fields and are reached only through the arguments Bundle.
 */
class PetitionStartProcessFragment(
    petition: DetailPetiton? = null,
    processingMode: PetitionProcessingModes? = null,
    activitiTaskID: String? = null,
    processDefinitionID: String? = null
) : BaseFragment(), PhotoDeleteListener {

    // The four values live in the arguments, so the fragment that the system re-creates with no
    // arguments to its constructor (rotation, process restore) reads them back.
    init {
        // Arguments are written only when a petition is given, so an instance built with no
        // arguments keeps the restored Bundle instead of overwriting it with nulls.
        if (petition != null) arguments = Bundle().apply {
            putString(ARG_PETITION, Gson().toJson(petition))
            putString(ARG_MODE, processingMode?.name)
            putString(ARG_TASK, activitiTaskID)
            putString(ARG_DEFINITION, processDefinitionID)
        }
    }
    /**
     * Each lazy property parses on first access. That makes petition a fresh object decoded from
     * JSON, not the instance passed to the constructor, so later changes to the caller's object
     * are not seen here. requireArguments throws if the fragment never received arguments.
     */
    val petition: DetailPetiton by lazy { Gson().fromJson(requireArguments().getString(ARG_PETITION), DetailPetiton::class.java) }
    /**
     * The mode is stored by enum name. The !! throws if no mode was stored, so a fragment built
     * with a petition must also get a mode, as both factory methods supply.
     */
    val processingMode by lazy { PetitionProcessingModes.valueOf(requireArguments().getString(ARG_MODE)!!) }
    val activitiTaskID: String? by lazy { requireArguments().getString(ARG_TASK) }
    val processDefinitionID: String? by lazy { requireArguments().getString(ARG_DEFINITION) }

    /**
     * These accessors read live widget state, so they only work while the view exists; requireView
     * throws before onCreateView or after the view is destroyed.
     */
    fun isPublicChecked(): Boolean {
        return view_cb_cong_khai.isChecked
    }

    fun isApprovedChecked(): Boolean {
        return view_cb_phe_duyet.isChecked
    }

    fun getProcessComment(): String {
        return view_pe_process_update_comment_editText.text.toString()
    }

    fun setProcessComment(value: String) {
        view_pe_process_update_comment_editText.setText(value)
    }


    /**
     * Throws NullPointerException if the view model has not yet loaded the user's info.
     */
    fun getRequiredLoggedInUserCurrentInfo(): GetPrimaryAgencyResultEntry {
        return vm.loggedInUserCurrentInfo.value!!
    }

    /**
     * Read from the petition's current task, whereas getRequiredActivitiTaskID returns the id
     * passed at construction; the two come from separate sources.
     */
    fun getTaskId(): String {
        return petition.currentTask.activitiTask.id
    }

    /**
     * The !! throws when no task id was supplied at construction.
     */
    fun getRequiredActivitiTaskID(): String {
        return this.activitiTaskID!!
    }

    fun getRequiredProcessDefinitionID(): String {
        return this.processDefinitionID!!
    }

    fun endTask(petition: DetailPetiton) {
    }

    fun returnOperator(petition: DetailPetiton) {

    }

    companion object {

        /**
         * Request code that onActivityResult matches to recognise the photo picker's result.
         */
        const val PICK_PHOTO_REQ_CODE = 104
        private const val ARG_PETITION = "petition"
        private const val ARG_MODE = "processingMode"
        private const val ARG_TASK = "activitiTaskID"
        private const val ARG_DEFINITION = "processDefinitionID"

        /**
         * Instances built here carry no task id or process definition id, so
         * getRequiredActivitiTaskID and getRequiredProcessDefinitionID throw for them.
         */
        fun createInstanceForUpdateResult(petition: DetailPetiton): PetitionStartProcessFragment {
            return PetitionStartProcessFragment(petition, PetitionProcessingModes.UpdateResult)
        }

        /**
         * The process definition id comes from petition.getCurrentTaskProcess(), and the !! throws
         * at creation if the petition has no current task process.
         */
        fun createInstanceForProcesssing(petition: DetailPetiton, activitiTaskID: String): PetitionStartProcessFragment {
            return PetitionStartProcessFragment(
                petition = petition,
                processingMode = PetitionProcessingModes.Processing,
                activitiTaskID = activitiTaskID,
                processDefinitionID = petition.getCurrentTaskProcess()!!.id
            )
        }
    }

    /**
     * This layout carries its own header back button and title, which setUpEvent and the setup
     * methods use. The hooks below turn off each toolbar element the base class offers and set a
     * white background.
     */
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_petition_start_process
    }

    override fun isBelowToolBar(): Boolean {
        return false
    }

    override fun needShowBackgoundToolBar(): Boolean {
        return false
    }

    override fun needShowToolBar(): Boolean {
        return false
    }

    override fun needShowAvatar(): Boolean {
        return false
    }

    override fun needShowLogo1022(): Boolean {
        return false
    }

    override fun needShowBackButton(): Boolean {
        return false
    }

    override fun needShowButtonDrawer(): Boolean {
        return false
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    // --------------------------------------------------------
    lateinit var vm: PetitionStartProcessViewModel
    // --------------------------------------------------------

    // --------------------------------------------------------
    // Event listener
    val ehListener = object : EventHub.EventHubListener {
        // Data arrives untyped, and each branch casts it to what its event carries: an Array<Int>
        // of agency id and level, or a single Int. A payload of another type throws
        // ClassCastException. Only the selection-changed branch catches failures, and that catch
        // covers only the reload call.
        override fun onHubEvent(evt: String, data: Any?) {
            d("onHubEvent ${evt}")
            if (data!=null) {
                d("data ${Gson().toJson(data)}")
            }
            when (evt) {
                "EVT_PE_AGENCY_SELECTION_CHANGED" -> {

                    val ary = data as Array<Int>
                    // Example: a payload of [12, 2] reloads the sub-agency and staff lists for
                    // agency 12 at level 2. An array shorter than two elements throws here, before
                    // the try block starts.
                    val agencyId = ary[0]
                    val level = ary[1]
                    d("VM agency [${agencyId}] selection changed ${level} => update sub spinners...")
                    try {
                        agencySelectionPresenter.reloadSubAgencyAndStaffList(agencyId, level)
                    } catch (e: Exception) {
                        this@PetitionStartProcessFragment.e("${e.message}")
                        e.printStackTrace()
                    }
                }

                "EVT_PE_LOCK_ALL_AGENCY_SELECTORS" -> {
                    // Each read of agencySelectionPresenter constructs a new presenter around this
                    // fragment, so nothing stored on one presenter instance carries over to the
                    // next event.
                    agencySelectionPresenter.lockAllSelectors()
                }

                "EVT_PE_LOCK_AGENCY_ANCESTOR" -> {
                    val level = data as Int
                    agencySelectionPresenter.lockSelectorUpper(level)
                }

                "EVT_PE_SELECT_BRANCH" -> {
                    PetitionProcessStateController.onUserSelectBranch(
                        this@PetitionStartProcessFragment,
                        vm,
                        data as Int
                    )
                }
            }
        }
    }
    // --------------------------------------------------------

    override fun setUpEvent() {
        // ------------------------------------------------------------------------
        // Listen to ViewModel's event
        EventHub.register(ehListener)
        // ------------------------------------------------------------------------

        view_header_1022_back.setOnClickListener {
            // Back and cancel both go to the main listener's back handling, and do nothing if no
            // main listener is attached.
            mMainListener?.onBackPress()
        }
        view_fr_pe_process_cancel.setOnClickListener {
            mMainListener?.onBackPress()
        }

        // setupProcessing sets OK for the processing and combined screens; this one is the result-only screen's.
        if (!petition.useSeparatedUpdateResultScreen || processingMode == PetitionProcessingModes.Processing) return
        // Reached only on a separated screen in a mode other than Processing, so the inner checks
        // always end at updateResultOnly here. Unlike the OK handler in setupProcessing, this one
        // does not raise dataLoading first.
        view_fr_pe_process_ok?.setOnClickListener {
            if (petition.useSeparatedUpdateResultScreen) {
                if (processingMode == PetitionProcessingModes.Processing) {
                    PetitionProcessStateController.onUserClickOK(this)
                } else {
                    PetitionProcessHelper.updateResultOnly(this)
                }
            }
        }

    }

    override fun setUpViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes with the fragment. The petition is assigned on every call,
        // replacing whatever the view model held.
        vm = ViewModelProvider(this).get(PetitionStartProcessViewModel::class.java)
        // petition detail from parents
        vm.petition = petition

        // The combined screen is used whenever the petition does not ask for a separated result
        // screen, whatever the mode. Otherwise the mode picks the processing-only or the
        // result-only setup, and any other mode sets nothing up.
        if (petition.useSeparatedUpdateResultScreen) {
            when (processingMode) {
                PetitionProcessingModes.Processing -> {
                    setupForProcessingScreen()
                }
                PetitionProcessingModes.UpdateResult -> {
                    setupForUpdateResultOnlyScreen()
                }
                else -> {
                }
            }
        } else {
            setupForCombinedScreen()
        }
    }

    /**
     * Shows the result section and sets up SMS, processing and photo upload together, so the OK
     * handler installed by setupProcessing sends processing and result in one call.
     */
    private fun setupForCombinedScreen() {
        d("setupUIForCombinedScreen----")
        view_header_1022_title.setText(R.string.xu_ly_phan_anh)
        view_fr_pe_process_section_update_result.visibility = View.VISIBLE

        setupSMS()
        setupProcessing()
        setupFileUpload()

    }


    /**
     * setupProcessing is not run here, so the OK handler is the one from setUpEvent, and no
     * currentStep, error or loading observers are registered.
     */
    private fun setupForUpdateResultOnlyScreen() {
        d("setupUIForUpdateResultOnlyScreen----")
        view_header_1022_title.setText(R.string.cap_nhat_ket_qua)

        view_fr_pe_process_section_branch_selection.visibility = View.GONE
        view_fr_pe_process_section_agency_selection.visibility = View.GONE
        view_fr_pe_process_section_confirm_complete.visibility = View.GONE
        view_fr_pe_process_section_comment_sms.visibility = View.GONE

        setupFileUpload()
    }

    /**
     * Photo upload is not set up in this mode, so setupFileUpload does not create
     * attachmentListAdapter.
     */
    private fun setupForProcessingScreen() {
        d("setupUIForProcessingScreen----")
        view_header_1022_title.setText(R.string.xu_ly_phan_anh)
        view_fr_pe_process_section_update_result.visibility = View.GONE

        setupSMS()
        setupProcessing()
    }

    /**
     * Listeners are attached before the defaults are applied, and each default is followed by an
     * explicit visibility update. CompoundButton calls its listener only when the checked state
     * changes, so without that update a default equal to the current state would leave the input
     * layout as the layout file set it.
     */
    fun setupSMS() {
        view_cboSendSMSNextAgent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                view_smsAgentInputLayout.visibility = View.VISIBLE
            } else {
                view_smsAgentInputLayout.visibility = View.GONE
            }
        }

        view_cboSendSMSReporter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                view_smsReporterInputLayout.visibility = View.VISIBLE
            } else {
                view_smsReporterInputLayout.visibility = View.GONE
            }
        }

        // The dynamic variables of the current task's process definition decide, per recipient,
        // whether the SMS option is offered and whether it starts checked. The !! throws if the
        // petition has no current task.
        val dvar: DynamicVariable = petition.currentTask!!.bpmProcessDefinitionTask.dynamicVariable

        Log.d("-DBG-", "Citizen can send " + dvar.canSendSMSToCitizens + " checked " + dvar.defaultSendSMSToCitizens)
        Log.d("-DBG-", "officer can send " + dvar.canSendSMSToOfficers + " checked " + dvar.defaultSendSMSToOfficers)
        // Example: canSendSMSToCitizens false hides both the reporter checkbox and its text input,
        // whatever the default says. True with defaultSendSMSToCitizens true checks the box and
        // shows the input.
        if (!dvar.canSendSMSToCitizens) {
            view_cboSendSMSReporter.visibility = View.GONE
            view_smsReporterInputLayout.visibility = View.GONE
        } else {
            view_cboSendSMSReporter.isChecked = dvar.defaultSendSMSToCitizens
            if (view_cboSendSMSReporter.isChecked) {
                view_smsReporterInputLayout.visibility = View.VISIBLE
            } else {
                view_smsReporterInputLayout.visibility = View.GONE
            }
        }

        if (!dvar.canSendSMSToOfficers) {
            view_cboSendSMSNextAgent.visibility = View.GONE
            view_smsAgentInputLayout.visibility = View.GONE
        } else {
            view_cboSendSMSNextAgent.isChecked = dvar.defaultSendSMSToOfficers
            if (view_cboSendSMSNextAgent.isChecked) {
                view_smsAgentInputLayout.visibility = View.VISIBLE
            } else {
                view_smsAgentInputLayout.visibility = View.GONE
            }
        }

    }

    // ------------------------------------------------------------
    // Common processing
    // ------------------------------------------------------------
    fun setupProcessing() {
        // The dataLoading observer is registered only at the end of this method. LiveData hands
        // the latest value to an observer once it becomes active, so this true still raises the
        // wait dialog.
        vm.dataLoading.value = true

        // All three sections start hidden, and nothing in this method shows them again.
        view_fr_pe_process_section_confirm_complete.visibility = View.GONE
        view_fr_pe_process_section_branch_selection.visibility = View.GONE
        view_fr_pe_process_section_agency_selection.visibility = View.GONE


        // ------------------------------------------------------------------------
        // Make agency initial setup
        // ------------------------------------------------------------------------
        agencySelectionPresenter.setupUI { PetitionProcessStateController.checkGateways(this, vm) }
        // ------------------------------------------------------------------------
        // Bind default SMS texts
        // ------------------------------------------------------------------------
        vm.smsAgent = getString(R.string.petition_process_sms_default_for_agent)
        // The default SMS texts are stored in the view model and then copied into the edit fields,
        // so both start with the same text. This method does not write later edits in the fields
        // back to the view model.
        vm.smsCitizen = getString(R.string.petition_process_sms_default_for_reporter)
        view_txtSMSAgent.setText(vm.smsAgent)
        view_txtSMSReporter.setText(vm.smsCitizen)

        // ------------------------------------------------------------------------
        // Setup listeners
        // ------------------------------------------------------------------------

        // Handle user select agency event
        // ... this event should be listended to let VM update its state fields
        agencySelectionPresenter.setUpAgencySelectionEvents()

        // Handle user select staff event
        view_agency_staff_selector.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // The staff position is kept in the view model, with -1 meaning nothing is
                // selected.
                vm.selectedStaffIndex = pos
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                vm.selectedStaffIndex = -1
            }
        })

        // OK button onClick handler
        view_fr_pe_process_ok.setOnClickListener {
            // The wait dialog is raised before dispatch, and the chosen handler receives the whole
            // fragment. Combined screens use updateProcessingAndResult. Separated screens use
            // onUserClickOK in Processing mode and updateResultOnly otherwise.
            vm.dataLoading.value = true
            if (petition.useSeparatedUpdateResultScreen) {
                if (processingMode == PetitionProcessingModes.Processing) {
                    PetitionProcessStateController.onUserClickOK(this)
                } else {
                    PetitionProcessHelper.updateResultOnly(this)
                }
            } else {
                PetitionProcessHelper.updateProcessingAndResult(this)
            }
        }

        // Listen to currentStep
        vm.currentStep.observe(viewLifecycleOwner, {
            // Observers bound to viewLifecycleOwner stop when the view is destroyed, so a
            // re-created view does not leave observers on the old one.
            PetitionProcessStateController.onCurrentStepChanged(this, it)
        })

        // Handle error message
        vm.errorMessages.observe(viewLifecycleOwner, {
            showPopupError(it, true)
        })

        vm.dataLoading.observe(viewLifecycleOwner, {
            // LiveData runs observers on the main thread; assertRunOnUIThread checks this before
            // the wait dialog is shown or closed.
            vm.assertRunOnUIThread()
            if (it) {
                DialogUtils.showWaitDialog()
            } else {
                DialogUtils.closeWaitDialog()
            }
        })
    }
    // ------------------------------------------------------------
    // Agency selection handling
    // ------------------------------------------------------------
    val agencySelectionPresenter: PetitionProcessAgencySelectionPresenter
        get() = PetitionProcessAgencySelectionPresenter(this)
    // ------------------------------------------------------------
    var manuallyCroppedFilePaths = arrayListOf<String>()
    /**
     * Set to true when onActivityResult applies a crop result.
     */
    private var isCroppedImageUI = false
    /**
     * Created by setupFileUpload, which the processing-only setup does not call.
     */
    lateinit var attachmentListAdapter: Photo1022UpdateResultAdapter
    private var isPublic: Boolean? = false
    private var approved: Boolean? = isPublic

    fun setupFileUpload() {

        // Without storage permission, the click only requests it through checkPermission(true) and
        // returns; the user has to tap again after granting it.
        view_tv_cnkq_right_upload?.setOnClickListener {
            //Check permission Storage
            mMainListener?.let {
                if (!it.isHavePermissionStorage()) {
                    checkPermission(true)
                    return@setOnClickListener
                }
            }

            //Add fragment
            val fragment = PickPhotoFragment.getInstance(vm.resultAttachmentFilePaths.value)
            // The picker gets the current attachment paths, and its result returns to this
            // fragment's onActivityResult under PICK_PHOTO_REQ_CODE.
            fragment.setTargetFragment(this, PICK_PHOTO_REQ_CODE)
            // Added over this screen, not replacing it: onActivityResult reads this view.
            mMainListener?.addFragment(fragment)
        }

        // The adapter starts empty, and updateSelectedPhotoList fills it from the view model after
        // the picker reports success. Photos are laid out in a two-column vertical staggered grid.
        attachmentListAdapter = Photo1022UpdateResultAdapter(arrayListOf(), this)
        view_rcvSelectedPhotosCNKQ?.adapter = attachmentListAdapter
        view_rcvSelectedPhotosCNKQ?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * A null list leaves the adapter and views untouched. Otherwise, with 3 paths the recycler
     * view is shown and the pick button is marked selected; with 0 paths the list is hidden and
     * the button deselected.
     */
    private fun updateSelectedPhotoList() {
        val list = vm.resultAttachmentFilePaths.value
        if (list != null) {
            d("updateSelectedPhotoList ${list.size} files")
            attachmentListAdapter.setList(list)
            attachmentListAdapter.notifyDataSetChanged()

            view_rcvSelectedPhotosCNKQ?.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            view_btnPickPictureCNKQ?.isSelected = list.isNotEmpty()

        }
    }

    override fun onClickPhoto(path: String, position: Int) {
        d("onClickPhoto ${position} ${path}")
        val fragment = CroppedImageFragment.getInstance(path, position)
        // 1242 is the request code that onActivityResult checks for crop results, and it reads a
        // position extra from the result to decide which entry to replace.
        fragment.setTargetFragment(this, 1242)
        mMainListener?.addFragment(fragment)
    }

    /**
     * Removes the first matching path from the view model's list in place. If the list becomes
     * empty, the pick button is deselected, but this method does not change the recycler view's
     * visibility. A null list does nothing.
     */
    override fun onUnSelectPhoto(path: String) {
        d("onUnSelectPhoto ${path}")
        val list = vm.resultAttachmentFilePaths.value
        if (list != null) {
            list.remove(path)
            if (list.isEmpty()) view_btnPickPictureCNKQ?.isSelected = false
            attachmentListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The two checks are independent: a picker result refreshes the list from the view model, and
     * a crop result rewrites one entry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        d("onActivityResult requestCode ${requestCode}")
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO_REQ_CODE) {
            updateSelectedPhotoList()
        }

        // Result of the crop screen opened from onClickPhoto
        if (requestCode == 1242 && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras fall back to an empty path and position 0. Example: paths [a, b] with
            // position 1 and cropped path c become [a, c], and c is appended to
            // manuallyCroppedFilePaths, so cropping the same photo twice adds two entries there. A
            // position past the end of the list throws IndexOutOfBoundsException, and a null list
            // throws at the !!.
            isCroppedImageUI = true
            val imagePath = data.getStringExtra("cropped_image") ?: ""
            val position = data.getIntExtra("position", 0)
            manuallyCroppedFilePaths.add(imagePath)
            vm.resultAttachmentFilePaths.value!!.set(position, imagePath)
            attachmentListAdapter.notifyDataSetChanged()
        }
    }


    // ----------------------------------------------
    // Typed view accessors
    // ----------------------------------------------
    private val view_fr_pe_process_ok : AppCompatButton get() = requireView().findViewById<AppCompatButton>(R.id.fr_pe_process_ok)
    /**
     * Each accessor looks up its view again on every read through requireView, so none may be used
     * before onCreateView returns a view or after the view is destroyed.
     */
    private val view_fr_pe_process_cancel : AppCompatButton get() = requireView().findViewById<AppCompatButton>(R.id.fr_pe_process_cancel)
    private val view_fr_pe_process_section_update_result : View get() = requireView().findViewById<View>(R.id.fr_pe_process_section_update_result)
    private val view_fr_pe_process_section_confirm_complete : View get() = requireView().findViewById<View>(R.id.fr_pe_process_section_confirm_complete)
    private val view_fr_pe_process_section_branch_selection : View get() = requireView().findViewById<View>(R.id.fr_pe_process_section_branch_selection)
    private val view_fr_pe_process_section_agency_selection : View get() = requireView().findViewById<View>(R.id.fr_pe_process_section_agency_selection)
    private val view_fr_pe_process_section_comment_sms : View get() = requireView().findViewById<View>(R.id.fr_pe_process_section_comment_sms)
    private val view_agency_staff_selector : AppCompatSpinner get() = requireView().findViewById<AppCompatSpinner>(R.id.agency_staff_selector)
    private val view_agency_selector_1: AppCompatSpinner get() = requireView().findViewById<AppCompatSpinner>(R.id.agency_selector_1)
    private val view_smsAgentInputLayout : LinearLayoutCompat get() = requireView().findViewById<LinearLayoutCompat>(R.id.smsAgentInputLayout)
    private val view_smsReporterInputLayout : LinearLayoutCompat get() = requireView().findViewById<LinearLayoutCompat>(R.id.smsReporterInputLayout)
    private val view_cboSendSMSNextAgent : AppCompatCheckBox get() = requireView().findViewById<AppCompatCheckBox>(R.id.cboSendSMSNextAgent)
    private val view_cboSendSMSReporter : AppCompatCheckBox get() = requireView().findViewById<AppCompatCheckBox>(R.id.cboSendSMSReporter)
    private val view_txtSMSReporter : AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.txtSMSReporter)

    private val view_header_1022_back : Button get() = requireView().findViewById<Button>(R.id.header_1022_back)
    /**
     * Accessors with a nullable type allow the id to be missing from the layout, which is why
     * their uses go through safe calls.
     */
    private val view_tv_cnkq_right_upload: Button? get() = requireView().findViewById(R.id.tv_cnkq_right_upload)
    private val view_header_1022_title: TextView get() = requireView().findViewById<TextView>(R.id.header_1022_title)
    private val view_rcvSelectedPhotosCNKQ: RecyclerView? get() = requireView().findViewById(R.id.rcvSelectedPhotosCNKQ)
    private val view_btnPickPictureCNKQ: FrameLayout? get() = requireView().findViewById(R.id.btnPickPictureCNKQ)
    private val view_txtSMSAgent: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.txtSMSAgent)
    private val view_pe_process_update_comment_editText: EditText get() = requireView().findViewById<EditText>(R.id.pe_process_update_comment_editText)
    private val view_cb_cong_khai: CheckBox get() = requireView().findViewById<CheckBox>(R.id.cb_cong_khai)
    private val view_cb_phe_duyet: CheckBox get() = requireView().findViewById<CheckBox>(R.id.cb_phe_duyet)
    private val view_switchview: SwitchView get() = requireView().findViewById(R.id.switchview)
    private val view_child_agency: TextView? get() = requireView().findViewById(R.id.child_agency)

    private val view_pe_process_update_result_content_edit: EditText? get() = requireView().findViewById(R.id.pe_process_update_result_content_edit)
    lateinit var staffSpinnerAdapter: ArrayAdapter<String>
    val agencySelectors = arrayListOf<AppCompatSpinner>()
    val agencyAdapters = arrayListOf<ArrayAdapter<String>>()

    /**
     * The hub listener is removed together with the view, because its handlers reach views through
     * requireView, which throws once the view is gone. It is registered again in setUpEvent.
     */
    override fun onDestroyView() {
        EventHub.unregister(ehListener)
        super.onDestroyView()
    }

    // Lifecycle debug logging
    // ----------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        Log.e("-DBG-","onResume")
    }

    override fun onStart() {
        super.onStart()
        Log.e("-DBG-","onStart")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e("-DBG-","onAttach")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("-DBG-","onViewStateRestored")
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        Log.e("-DBG-","onAttachFragment")
    }
    // ----------------------------------------------------------------

    lateinit var binding : FragmentPetitionStartProcessBinding

    /**
     * Inflates through data binding with attachToRoot false, because the fragment manager attaches
     * the returned root. The view accessors look up views through requireView rather than through
     * this binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // call expected root layout id
        binding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false)
        // Binding to the view lifecycle lets LiveData used in layout expressions stop with the
        // view rather than with the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun backToPetitionList() {

        // Asks the main listener to add a HomeFragment built with isFilterCenter true, passing
        // isReplace false and isResetFragment true; nothing happens if no main listener is
        // attached.
        mMainListener?.addFragment(
            fragment = HomeFragment.getInstance(
                isFilterCenter = true
            ), isReplace = false, isResetFragment = true
        )
    }

    override fun setUpUI(view: View) {

        // Pre-fills the result text and both checkboxes from the petition's saved result; a null
        // result gives empty text and unchecked boxes. This method reads vm, so setUpViewModel
        // must have run first or the lateinit access throws.
        view_pe_process_update_result_content_edit?.setText(petition.result?.content ?: "")
        view_cb_cong_khai?.isChecked = petition.result?.isPublic ?: false
        view_cb_phe_duyet?.isChecked = petition.result?.approved ?: false

        // The elvis operator binds tighter than ==, so this reads (value ?: 1) == 1. A missing
        // link anywhere in the configuration chain counts as 1 and enables the switch, while a
        // configured 0 disables it.
        val childAgenciesEnabled = CitizensApp.getInstance().configDeploy?.configuration?.env?.process?.childAgenciesEnable ?: 1 == 1
        view_switchview.visibility(childAgenciesEnabled)
        // Set before the change listener below is attached, so this initial state does not update
        // the child-agency label.
        view_switchview?.isChecked = true

        // When next-task info arrives, childAgenciesHidden drives both the switch and the first
        // agency selector; a null info or a null flag gives false for both.
        vm.nextTaskLD.observe(viewLifecycleOwner) { nextTaskInfo ->
            view_switchview?.isChecked = nextTaskInfo?.dynamicVariable?.childAgenciesHidden ?: false
            view_agency_selector_1.visibility(nextTaskInfo?.dynamicVariable?.childAgenciesHidden ?: false)

        }

        // Keeps the label and the first agency selector in step with the switch. Checked shows the
        // hide-child-agency text and passes true to the selector's visibility helper; unchecked
        // shows the show-child-agency text and passes false.
        view_switchview?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                view_child_agency?.text = getString(R.string.hide_child_agency)
            } else {
                view_child_agency?.text = getString(R.string.show_child_agency)
            }
            view_agency_selector_1.visibility(isChecked)


        }
    }
}
