/*
 * Loads one petition by the id kept in the arguments, fills the bound form, the two place pickers
 * and the view model's selections from it, and saves the edits back. save checks the phone and
 * identity fields. With no picked photos it calls update at once; otherwise it uploads them, and
 * the upload result arrives through fileUploadLiveData, which calls update. statusUpdatePetition
 * then shows the success or failure popup.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.databinding.FragmentUpdatePetitionBinding
import vn.briveren.digo.citizens.model.waitingreceive.update.Address
import vn.briveren.digo.citizens.model.waitingreceive.update.File
import vn.briveren.digo.citizens.model.waitingreceive.update.Reporter
import vn.briveren.digo.citizens.model.waitingreceive.update.Tag
import vn.briveren.digo.citizens.model.waitingreceive.update.TakePlaceAt

/**
 * Loads a waiting petition into the form, and saves the edited fields and newly attached photos.
 */
class UpdatePetitionFragment : PetitionFormFragment() {

    companion object {
        private const val ID = "id"

        /**
         * Stores the id under ID, which setUpViewModel and update read back, so the fragment has
         * to be built here to get its id.
         */
        fun getInstance(id: String): UpdatePetitionFragment {
            val fragment = UpdatePetitionFragment()
            fragment.arguments = Bundle().apply { putString(ID, id) }
            return fragment
        }
    }

    private lateinit var binding: FragmentUpdatePetitionBinding

    override fun getRootLayoutId(): Int = R.layout.fragment_update_petition

    override fun needShowTitleToolBar(): String = getString(R.string.wr_update_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdatePetitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpViewModel() {
        super.setUpViewModel()
        // Runs for every loaded detail and overwrites anything typed. Index 0 takes the reporter's
        // address places and index 1 the take-place places, matching places(0) and places(1) in
        // update; a missing place becomes an empty list.
        viewModel.detailPetition.observe(viewLifecycleOwner) { detail ->
            binding.model = detail
            binding.executePendingBindings()
            takePlaceOn = detail.takePlaceOn
            initPlaces(0, detail.reporter?.address?.place.orEmpty())
            initPlaces(1, detail.takePlaceAt?.place.orEmpty())
            viewModel.setReporterType(detail.reporter?.type)
            viewModel.setPeInfoCategory(detail.tag?.id)
            viewModel.setPeInfoRequestType(detail.typeRequest)
            viewModel.setPeInfoReceptionMethod(detail.receptionMethod?.id)
            viewModel.setPlaceAgency(detail.agency?.id)
        }
        // Clears the local paths before update, so a later save does not upload the same photos
        // again.
        viewModel.fileUploadLiveData.observe(viewLifecycleOwner) {
            mFilePaths?.clear()
            binding.rcvSelectedPhotosUpdatePe.adapter?.notifyDataSetChanged()
            update(it)
        }
        viewModel.statusUpdatePetition.observe(viewLifecycleOwner) {
            if (it) showPopupCancelPetitionSuccess(getString(R.string.wr_update_success), true)
            else showPopupPetitionFail(getString(R.string.wr_update_fail))
        }
        // Starts the load after the observers are in place; requireArguments or !! throws if the
        // id argument is absent.
        viewModel.getDetailPetition(requireArguments().getString(ID)!!)
    }

    override fun save() {
        val b = binding
        val valid = checkFields(
            b.etDateApmErr to isPhone(b.etReporterPhone.text.toString()),
            b.etCmndApmErr to isIdentity(b.etReporterCmnd.text.toString())
        )
        if (!valid) return
        // Without new photos the update goes out now; otherwise it waits for the upload result.
        if (mFilePaths.isNullOrEmpty()) {
            update(emptyList())
        } else {
            mMainListener?.showLoading()
            viewModel.uploadFile(mFilePaths)
        }
    }

    private fun update(uploaded: List<File>) {
        // Does nothing until a detail has loaded. The fields are set on the object held by
        // detailPetition without posting a new value, so its observer does not fire again.
        val detail = viewModel.detailPetition.value ?: return
        val b = binding
        detail.title = b.edtTitlePe.text.toString()
        detail.description = b.edtNoidung.text.toString()
        // The existing reporter is reused, so fields the form does not edit are kept; takePlaceAt
        // below works the same way.
        detail.reporter = (detail.reporter ?: Reporter()).apply {
            fullname = b.edtCitizenShow.text.toString()
            phone = b.etReporterPhone.text.toString()
            identityId = b.etReporterCmnd.text.toString()
            type = viewModel.reporterTypeId.value
            address = Address(b.edtReportterAddress.text.toString(), places(0))
        }
        detail.takePlaceAt = (detail.takePlaceAt ?: TakePlaceAt()).apply {
            fullAddress = b.btnPeInfoPlace.text.toString()
            place = places(1)
        }
        detail.takePlaceOn = takePlaceOn
        detail.tag = Tag(viewModel.categoryId.value, b.btnPeCategories.text.toString())
        detail.typeRequest = viewModel.typeRequestId.value
        detail.typeRequestName = b.btnLoaiyeucau.text.toString()
        detail.receptionMethod = Tag(viewModel.receptionMethodId.value, b.btnHttn.text.toString())
        detail.agency = Tag(viewModel.placeAgencyId.value, b.btnPeInfoDvpa.text.toString())
        detail.isPublic = b.checkboxIspublicWaitingPe.isChecked
        // Existing files come first, so distinctBy keeps them over uploads with the same id:
        // existing [a, b] plus uploaded [b, c] gives [a, b, c].
        detail.file = ArrayList((detail.file.orEmpty() + uploaded).distinctBy { it.id })
        viewModel.callUpdatePetition(detail.id ?: requireArguments().getString(ID)!!, detail)
    }
}
