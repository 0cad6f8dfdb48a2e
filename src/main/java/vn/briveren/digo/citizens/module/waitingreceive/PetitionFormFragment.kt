/*
 * Base for the create and update petition forms. setUpViewModel gets UpdatePetitionViewModel and
 * starts loading the province and tag lists. setUpEvent wires every selection button to one shared
 * ListPopupWindow through select, and it uses viewModel, so it must run after setUpViewModel. The
 * places form two province, district and ward triples, type 0 for the reporter and type 1 for the
 * petition. Choosing a level clears the levels below it and loads the next list. Photos from the
 * system picker are copied to the cache, and their paths are kept in mFilePaths for the photo
 * strip. Subclasses implement save.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.io.IOException
import java.util.Date
import java.util.TimeZone

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.DataListPopupAdapter
import vn.briveren.digo.citizens.adapter.SelectedPhotoPetitionAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.model.account.Nation
import vn.briveren.digo.citizens.model.waitingreceive.update.Place
import vn.briveren.digo.citizens.module.waitingreceive.viewmodel.UpdatePetitionViewModel
import vn.briveren.digo.citizens.utils.getFormattedDate
import vn.briveren.digo.citizens.utils.visibility

/**
 * The form shared by the create and update screens: the selection lists (places, reporter type,
 * category, request type, reception method, agency), the date of the event and the photos. The
 * chosen ids live in the view model; the chosen names are the texts of their buttons.
 */
abstract class PetitionFormFragment : BaseFragment() {

    companion object {
        /**
         * These ids are passed to getListCategory in setUpViewModel, with slots 0, 1 and 2.
         */
        const val CATEGORY_TAG_ID = "5f3a491c4e1bd312a6f00003"
        const val TYPE_REQUEST_TAG_ID = "5f3a491c4e1bd312a6f00047"
        const val RECEPTION_METHOD_TAG_ID = "5f3a491c4e1bd312a6f00048"
        /**
         * The province, district and ward buttons in level order; an index here matches the same
         * level in placeIds and placeSetters.
         */
        private val REPORTER_PLACE_BUTTONS = intArrayOf(R.id.btn_reporter_tinh, R.id.btn_reporter_qh, R.id.btn_reporter_px)
        private val PETITION_PLACE_BUTTONS = intArrayOf(R.id.btn_pe_info_province, R.id.btn_pe_info_qh, R.id.btn_pe_info_px)
        /**
         * A 0 followed by 9 or 10 digits, so 10 or 11 digits in all. Regex.matches needs the whole
         * string to match.
         */
        private val PHONE = Regex("0\\d{9,10}")
        /**
         * Exactly 9 or 12 digits. A full match is required, so 10 or 11 digits fail.
         */
        private val IDENTITY = Regex("\\d{9}|\\d{12}")
        private const val INDIVIDUAL_REPORTER_TYPE = 1
    }

    lateinit var viewModel: UpdatePetitionViewModel
    /**
     * The same list object is given to the photo strip's adapter, so additions show after
     * notifyDataSetChanged.
     */
    var mFilePaths: ArrayList<String>? = arrayListOf()
    /**
     * Null until a date is picked; it is then set in the timestamp format the request uses.
     */
    var takePlaceOn: String? = null
    private lateinit var listPopupWindow: ListPopupWindow

    /**
     * Registered as the fragment is constructed, as the Activity Result API expects. Each picked
     * item is copied to the cache, and items whose copy fails are skipped.
     */
    private val pickPhotos = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.forEach { uri -> copyToCache(uri)?.let { mFilePaths?.add(it) } }
        requireView().findViewById<RecyclerView>(R.id.rcvSelectedPhotos_update_pe).adapter?.notifyDataSetChanged()
    }

    abstract fun save()

    override fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(UpdatePetitionViewModel::class.java)
        viewModel.dataLoading.observe(viewLifecycleOwner) { if (it) mMainListener?.showLoading() else mMainListener?.hideLoading() }
        viewModel.toastMessage.observe(viewLifecycleOwner) { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        viewModel.getListProvince(null, null, null, 0)
        viewModel.getListProvince(null, null, null, 1)
        viewModel.getListCategory(CATEGORY_TAG_ID, 0)
        viewModel.getListCategory(TYPE_REQUEST_TAG_ID, 1)
        viewModel.getListCategory(RECEPTION_METHOD_TAG_ID, 2)
    }

    override fun setUpEvent() {
        listPopupWindow = ListPopupWindow(requireActivity())
        setUpPlaces(0)
        setUpPlaces(1)
        val types = resources.getStringArray(R.array.wr_reporter_types).toList()
        // The reporter type is the 1-based position of the chosen text in the string array. For
        // example, the first entry gives 1, which isIdentity treats as an individual.
        select(R.id.btn_reporter_type, { types }, { it }) { viewModel.setReporterType(types.indexOf(it) + 1) }
        // Items are read when the button is clicked, so lists that finish loading after setup
        // still appear.
        select(R.id.btn_pe_categories, { viewModel.listCategory.value }, { it.name }) { viewModel.setPeInfoCategory(it.id) }
        select(R.id.btn_loaiyeucau, { viewModel.listTypeRequest.value }, { it.name }) { viewModel.setPeInfoRequestType(it.id) }
        select(R.id.btn_httn, { viewModel.listReceptionMethod.value }, { it.name }) { viewModel.setPeInfoReceptionMethod(it.id) }
        select(R.id.btn_pe_info_dvpa, { viewModel.listPlaceAgency.value }, { it.name }) { viewModel.setPlaceAgency(it.id) }
        // Dates the picker offers are limited by WaitingReceiveDateValidator.
        button(R.id.btn_time).setOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(CalendarConstraints.Builder().setValidator(WaitingReceiveDateValidator()).build())
                .build()
            // The picker returns UTC milliseconds for the chosen day. Formatting both texts in GMT
            // keeps the day from shifting with the device time zone.
            picker.addOnPositiveButtonClickListener { millis ->
                val gmt = TimeZone.getTimeZone("GMT")
                takePlaceOn = Date(millis).getFormattedDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", gmt)
                button(R.id.btn_time).text = Date(millis).getFormattedDate("dd/MM/yyyy", gmt)
            }
            picker.show(childFragmentManager, null)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvSelectedPhotos_update_pe).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            adapter = SelectedPhotoPetitionAdapter(mFilePaths!!)
        }
        requireView().findViewById<View>(R.id.btnPickPicture_update_pe).setOnClickListener { pickPhotos.launch("image/*") }
        requireView().findViewById<View>(R.id.btn_update_pe_back).setOnClickListener { mMainListener?.onBackPress() }
        requireView().findViewById<View>(R.id.btn_update_pe).setOnClickListener {
            hideKeyboard()
            save()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup only if setUpEvent created it.
        if (::listPopupWindow.isInitialized) listPopupWindow.dismiss()
    }

    fun button(id: Int): Button = requireView().findViewById(id)

    /** Sets the chosen ids of one place triple (type 0 reporter, 1 petition) and loads the lists below them. */
    fun initPlaces(type: Int, places: List<Place>) {
        // A level missing from places is set to null; a one-element list sets the province and
        // clears the district and ward.
        placeSetters(type).forEachIndexed { level, set -> set(places.getOrNull(level)?.id) }
        // Only the lists below the given levels are requested.
        places.getOrNull(0)?.let { viewModel.getListDistrict(null, null, it.id, type) }
        places.getOrNull(1)?.let { viewModel.getListWards(null, null, it.id, type) }
    }

    /** The chosen province, district and ward of one triple, as far as they are chosen. */
    fun places(type: Int): ArrayList<Place> {
        val ids = placeIds(type)
        val buttons = if (type == 0) REPORTER_PLACE_BUTTONS else PETITION_PLACE_BUTTONS
        // Stops at the first level without an id, so a ward under an unchosen district is left
        // out. The names are taken from the button texts.
        return (0..2).takeWhile { ids[it].value != null }.mapTo(arrayListOf()) { Place(ids[it].value, button(buttons[it]).text.toString()) }
    }

    /** Shows or hides each error label and tells whether all checks passed. */
    fun checkFields(vararg checks: Pair<TextView, Boolean>): Boolean {
        // Each failing label is shown and each passing one is hidden.
        checks.forEach { (label, ok) -> label.visibility(!ok) }
        return checks.all { it.second }
    }

    fun isPhone(phone: String): Boolean = PHONE.matches(phone)

    /** The 9- or 12-digit CMND/CCCD rule holds for an individual reporter only. */
    fun isIdentity(identity: String): Boolean =
        viewModel.reporterTypeId.value != INDIVIDUAL_REPORTER_TYPE || identity.isEmpty() || IDENTITY.matches(identity)

    private fun placeIds(type: Int): Array<MutableLiveData<String>> = if (type == 0)
        arrayOf(viewModel.reporterProvinceId, viewModel.reporterDistrictId, viewModel.reporterWardsId)
    else arrayOf(viewModel.peInfoProvinceId, viewModel.peInfoDistrictId, viewModel.peInfoWardsId)

    private fun placeSetters(type: Int): Array<(String?) -> Unit> = if (type == 0)
        arrayOf(viewModel::setReporterProvince, viewModel::setReporterDistrict, viewModel::setReporterWards)
    else arrayOf(viewModel::setPeInfoProvince, viewModel::setPeInfoDistrict, viewModel::setPeInfoWards)

    private fun setUpPlaces(type: Int) {
        val buttons = if (type == 0) REPORTER_PLACE_BUTTONS else PETITION_PLACE_BUTTONS
        val lists = if (type == 0) arrayOf(viewModel.listReporterProvince, viewModel.listReporterDistrict, viewModel.listReporterWards)
        else arrayOf(viewModel.listPeInfoProvince, viewModel.listPeInfoDistrict, viewModel.listPeInfoWards)
        // Each level's popup reads its own list at click time.
        buttons.forEachIndexed { level, id ->
            select(id, { lists[level].value }, { it.name }) { place: Nation ->
                placeSetters(type)[level](place.id)
                // Picking a level clears the ids and texts of the lower levels, so no district or
                // ward from an earlier province remains.
                for (lower in level + 1..2) {
                    placeSetters(type)[lower](null)
                    button(buttons[lower]).text = ""
                }
                // Picking a ward loads nothing further.
                when (level) {
                    0 -> viewModel.getListDistrict(null, null, place.id, type)
                    1 -> viewModel.getListWards(null, null, place.id, type)
                }
                if (type == 1) {
                    // The petition place text joins ward, district and province, skipping empty
                    // ones; with only a province chosen it is just the province name.
                    button(R.id.btn_pe_info_place).text = buttons.reversed().map { button(it).text }.filter { it.isNotEmpty() }.joinToString(", ")
                }
            }
        }
    }

    /**
     * Opens one shared popup under the clicked button and, on a pick, sets the button text and
     * calls onPick.
     */
    private fun <T> select(id: Int, items: () -> List<T>?, name: (T) -> String?, onPick: (T) -> Unit) {
        button(id).setOnClickListener { anchor ->
            hideKeyboard()
            val list = items().orEmpty()
            // Closed first, because the same popup serves every button.
            listPopupWindow.dismiss()
            listPopupWindow.anchorView = anchor
            listPopupWindow.setAdapter(DataListPopupAdapter(list.map { name(it).orEmpty() }.toTypedArray(), button(id).text.toString(), requireActivity()))
            // The list captured when the popup opened is used, so positions match the rows shown.
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                button(id).text = name(list[position])
                onPick(list[position])
                listPopupWindow.dismiss()
            }
            listPopupWindow.show()
        }
    }

    private fun copyToCache(uri: Uri): String? = try {
        // The timestamp and the current count together name each copy, so copies made in the same
        // millisecond still get different names.
        val file = java.io.File(requireContext().cacheDir, "petition_${System.currentTimeMillis()}_${mFilePaths?.size}.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.path
    } catch (e: IOException) {
        // A failed copy returns null, and the caller then skips that item.
        e.printStackTrace()
        null
    }
}
