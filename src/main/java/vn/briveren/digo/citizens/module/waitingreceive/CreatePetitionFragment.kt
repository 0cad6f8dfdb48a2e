/*
 * Creates a new petition from the shared form. save checks every field and then either calls
 * create directly or, when photos were picked, shows loading and runs uploadPetitionImages in the
 * coroutine scope. An emission of fileCreateUploadLiveData clears the picked photos and calls
 * create, which builds the request from the form and viewModel.filesCreate. The outcome arrives
 * through statusCreatePetition as a success or failure popup. Deployment configuration preselects
 * the petition province and the SMS and publish boxes.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.databinding.FragmentCreatePetitionBinding
import vn.briveren.digo.citizens.model.petition.AddressCreate
import vn.briveren.digo.citizens.model.petition.PetitionCreate
import vn.briveren.digo.citizens.model.petition.ReporterCreate
import vn.briveren.digo.citizens.model.waitingreceive.update.Place
import vn.briveren.digo.citizens.model.waitingreceive.update.Tag
import vn.briveren.digo.citizens.model.waitingreceive.update.TakePlaceAt
import vn.briveren.digo.citizens.utils.visibility

/**
 * Creates a petition on behalf of a citizen. Picked photos are scaled down and uploaded when the
 * form is saved, then the petition is sent with them.
 */
class CreatePetitionFragment : PetitionFormFragment() {

    private lateinit var binding: FragmentCreatePetitionBinding
    /**
     * A main-thread coroutine scope, cancelled in onDestroy, so a pending upload stops with the
     * fragment.
     */
    private val scope = MainScope()
    val mListCroppedImageCallback = arrayListOf<String>()

    override fun getRootLayoutId(): Int = R.layout.fragment_create_petition

    override fun needShowTitleToolBar(): String = getString(R.string.wr_add)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatePetitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpViewModel() {
        super.setUpViewModel()
        // Clearing the picked paths after an upload empties the photo strip, and a later save then
        // goes straight to create.
        viewModel.fileCreateUploadLiveData.observe(viewLifecycleOwner) {
            mFilePaths?.clear()
            binding.rcvSelectedPhotosUpdatePe.adapter?.notifyDataSetChanged()
            create()
        }
        viewModel.statusCreatePetition.observe(viewLifecycleOwner) {
            if (it) showPopupCancelPetitionSuccess(getString(R.string.wr_create_success), true)
            else showPopupPetitionFail(getString(R.string.wr_create_fail))
        }
        val adding = CitizensApp.instance.configDeploy?.configuration?.env?.petitionAdding
        // The default applies only while no petition province is chosen, so a reloaded list does
        // not replace the user's choice. initPlaces(1) then loads that province's districts.
        viewModel.listPeInfoProvince.observe(viewLifecycleOwner) { list ->
            list.find { it.id == adding?.provinceDefaultId && viewModel.peInfoProvinceId.value == null }?.let {
                binding.btnPeInfoProvince.text = it.name
                initPlaces(1, listOf(Place(it.id, it.name)))
            }
        }
        // A box is checked only when its config value is exactly 1; missing configuration leaves
        // it unchecked.
        binding.cbSendSMS.isChecked = adding?.smsSendingChecked == 1
        binding.cbPublish.isChecked = adding?.petitionPublicizingChecked == 1
    }

    override fun setUpEvent() {
        super.setUpEvent()
        // The switch shows the citizen block when the reporter gives details and the other block
        // when they do not.
        binding.swProvidedAddress.setOnCheckedChangeListener { _, provided ->
            binding.lnCitizenShow.visibility(provided)
            binding.lnCitizenHiden.visibility(!provided)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun save() {
        val b = binding
        // The switch off means an anonymous reporter.
        val anonymous = !b.swProvidedAddress.isChecked
        val phone = b.etReporterPhone.text.toString()
        // Every check is evaluated, so all failing labels show at once. The name is required only
        // for a named reporter. The phone rule reads as (anonymous and empty) or valid: an
        // anonymous reporter may leave it blank, but any typed number must match the pattern.
        val valid = checkFields(
            b.errSender to (anonymous || b.edtCitizenShow.text.isNotBlank()),
            b.errSdt to (anonymous && phone.isEmpty() || isPhone(phone)),
            b.errCmnd to isIdentity(b.etReporterCmnd.text.toString()),
            b.errTitle to b.edtTitlePe.text.isNotBlank(),
            b.errCategoty to (viewModel.categoryId.value != null),
            b.errLocation to (takePlaceOn != null),
            b.errContent to b.edtNoidung.text.isNotBlank(),
            b.errProvince to (viewModel.peInfoProvinceId.value != null),
            b.errDistrict to (viewModel.peInfoDistrictId.value != null),
            b.errVillage to (viewModel.peInfoWardsId.value != null),
            b.errForm to (viewModel.receptionMethodId.value != null)
        )
        if (!valid) return
        // Without photos the petition is sent at once; with photos the upload comes first.
        if (mFilePaths.isNullOrEmpty()) {
            create()
        } else {
            mMainListener?.showLoading()
            scope.launch { uploadPetitionImages() }
        }
    }

    /** The picked photos, scaled so that their longer side is at most 1280 px, as new JPEG files. */
    suspend fun croppedImageAuto(): ArrayList<String> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, and the returned paths keep the order of mFilePaths.
        mFilePaths.orEmpty().mapTo(arrayListOf()) { path ->
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This first pass only fills outWidth and outHeight; no pixels are decoded.
            BitmapFactory.decodeFile(path, options)
            // The sample size is the integer ratio of the longer side to 1280, at least 1. A 4000
            // px side gives 3 and a 1000 px side gives 1; the platform decoder rounds the value
            // down to a power of two.
            options.inSampleSize = maxOf(1, maxOf(options.outWidth, options.outHeight) / 1280)
            options.inJustDecodeBounds = false
            // A file that cannot be decoded keeps its original path. A decoded file is written
            // beside the original, with "_auto.jpg" replacing the extension, for example a/b.png
            // becomes a/b_auto.jpg.
            BitmapFactory.decodeFile(path, options)?.let { bitmap ->
                val file = java.io.File(path.substringBeforeLast('.') + "_auto.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
                file.path
            } ?: path
        }
    }

    private fun create() {
        val b = binding
        val anonymous = !b.swProvidedAddress.isChecked
        // The reporter's address uses the reporter place triple (type 0), and an anonymous
        // reporter is sent with no full name.
        val reporter = ReporterCreate(
            address = AddressCreate(b.edtReportterAddress.text.toString(), places(0)),
            fullname = if (anonymous) null else b.edtCitizenShow.text.toString(),
            identityId = b.etReporterCmnd.text.toString(),
            phone = b.etReporterPhone.text.toString(),
            type = viewModel.reporterTypeId.value
        )
        // Each builder step returns a nullable value, and a null at any step ends create without
        // sending. The agency is included only when one was chosen, and the event place uses the
        // petition triple (type 1).
        val body = PetitionCreate().withTitle(b.edtTitlePe.text.toString())
            ?.withDescription(b.edtNoidung.text.toString())
            ?.withTag(Tag(viewModel.categoryId.value, b.btnPeCategories.text.toString()))
            ?.withTypeRequest(viewModel.typeRequestId.value)
            ?.withReceptionMethod(viewModel.receptionMethodId.value)
            ?.withTakePlaceOn(takePlaceOn)
            ?.withTakePlaceAt(TakePlaceAt(b.btnPeInfoPlace.text.toString(), place = places(1)))
            ?.withAgency(viewModel.placeAgencyId.value?.let { Tag(it, b.btnPeInfoDvpa.text.toString()) })
            ?.withReporter(reporter)
            ?.withIsAnonymous(anonymous)
            ?.withIsPublic(b.cbPublish.isChecked)
            ?.withSendSms(b.cbSendSMS.isChecked)
            ?.withRequiredSecret(b.cbPublishInfoPrivate.isChecked)
            ?.withFile(viewModel.filesCreate) ?: return
        viewModel.callCreatePetition(body)
    }
}
