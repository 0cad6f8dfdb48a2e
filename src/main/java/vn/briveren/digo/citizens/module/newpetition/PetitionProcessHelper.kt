/*
 * Saves the officer's processing result for the petition shown by the host fragment. Both public
 * entry points call saveResult and differ only in what follows it: one closes a wait dialog and
 * returns to the list, the other hands over to the state controller's OK step. saveResult first
 * uploads any attached photos and registers them as result files through the view model, and only
 * then posts the text result. A failure at any stage ends in onFinished(false, message), so
 * callers see a single outcome.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.widget.EditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.newpetition.PetitionUpdateFileQuery
import vn.briveren.digo.citizens.model.newpetition.PetitionUpdateResultQuery
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.Agency
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.File
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.PetitionResult
import vn.briveren.digo.citizens.utils.DialogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PetitionProcessHelper {
    companion object {
        /** Saves the result, then goes back to the home screen. */
        fun updateResultOnly(host: PetitionStartProcessFragment) {
            DialogUtils.showWaitDialog()
            saveResult(host) { ok, msg ->
                DialogUtils.closeWaitDialog()
                // A failure without a message still shows the error popup, with empty text.
                if (ok) host.backToPetitionList() else host.showPopupError(msg ?: "")
            }
        }

        /** Saves the result, then completes the task as the processing screen's OK does. */
        fun updateProcessingAndResult(host: PetitionStartProcessFragment) {
            saveResult(host) { ok, msg ->
                if (ok) PetitionProcessStateController.onUserClickOK(host)
                else {
                    // This path opens no wait dialog of its own. On failure the loading flag is
                    // cleared here; on success it is left to onUserClickOK.
                    host.vm.dataLoading.value = false
                    host.showPopupError(msg ?: "")
                }
            }
        }

        /**
         * Uploads the chosen photos and makes them the result files (when there are any), then
         * stores content, public and approved under the officer's agency.
         */
        private fun saveResult(host: PetitionStartProcessFragment, onFinished: (Boolean, String?) -> Unit) {
            val vm = host.vm
            val petition = vm.petition
            val own = CitizensApp.getInstance().exp?.agency
            // Each field is chosen on its own: the officer's agency id and name come first, and
            // the petition's agency fills in any field that is missing.
            val agency = Agency(own?.id ?: petition.agency.id, null, own?.name ?: petition.agency.name)
            // Formatting in GMT makes the Z pattern write a +0000 offset.
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
            val content = host.requireView().findViewById<EditText>(R.id.pe_process_update_result_content_edit).text.toString()
            val query = PetitionUpdateResultQuery(content, agency, date, host.isPublicChecked(), host.isApprovedChecked())
            val saveContent = {
                vm.apiService.updatePetitionResult(petition.id, query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The local petition copy changes only after the server accepted the
                        // result, so the screen shows what was saved.
                        petition.result = PetitionResult(agency, content, date, query.approved, query.isPublic)
                        onFinished(true, null)
                    }, { onFinished(false, it.localizedMessage) })
                    .apply { vm.addDisposable(this) }
            }

            // With no attachments, the upload and the file registration are skipped.
            val paths = vm.resultAttachmentFilePaths.value.orEmpty()
            if (paths.isEmpty()) {
                saveContent()
                return
            }
            // Each path becomes a "files" form part named after its file, and all parts go up in
            // one request.
            val parts = paths.map { java.io.File(it) }.map {
                MultipartBody.Part.createFormData("files", it.name, it.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            }
            vm.apiService.uploadPetitionFileWithScale(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uploaded ->
                    val files = ArrayList(uploaded.map { PetitionUpdateFileQuery(it.id ?: "", it.filename ?: "", listOf(File.GROUPID_FILE_KET_QUA_XU_LY)) })
                    // Missing ids or names in the upload response become empty strings, and every
                    // file gets the result-file group. The text result is posted only after the
                    // file update succeeds.
                    vm.updatePetitionFile(files) { ok, msg -> if (ok) saveContent() else onFinished(false, msg) }
                }, { onFinished(false, it.localizedMessage) })
                .apply { vm.addDisposable(this) }
        }
    }
}
