/*
 * Backs a screen that edits an existing petition or creates a new one. It loads the petition
 * detail, three-level place lists for two separate addresses (reporter and petition info), three
 * tag-based category lists and an agency place list, and holds the ids the user picks from each.
 * Picked files are sent as multipart uploads, and the returned entries build up in two lists that
 * feed the update and create bodies. Each request runs on the IO scheduler and is delivered on the
 * main thread into LiveData, is tracked in the inherited disposable, and sends its failure message
 * to toastMessage.
 */
package vn.briveren.digo.citizens.module.waitingreceive.viewmodel

import androidx.lifecycle.MutableLiveData

import com.orhanobut.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.TimeZone

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.model.account.Nation
import vn.briveren.digo.citizens.model.petition.PetitionCreate
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.model.waitingreceive.update.File
import vn.briveren.digo.citizens.model.waitingreceive.update.FileCreate
import vn.briveren.digo.citizens.model.waitingreceive.update.Place
import vn.briveren.digo.citizens.model.waitingreceive.update.UpdatePeDetail
import vn.briveren.digo.citizens.network.Service
import vn.briveren.digo.citizens.utils.getFormattedDate

/**
 * Each list field here has a matching id field that holds the selection made from that list; the
 * UI fills the ids through the setters below.
 */
class UpdatePetitionViewModel : BaseViewModel() {
  /**
   * Set only by getDetailPetition; it holds the server copy of the petition and is not changed by
   * the setters.
   */
  val detailPetition = MutableLiveData<UpdatePeDetail>()
  val listReporterProvince = MutableLiveData<List<Nation>>()
  val reporterProvinceId = MutableLiveData<String>()
  val listReporterDistrict = MutableLiveData<List<Nation>>()
  val reporterDistrictId = MutableLiveData<String>()
  val listReporterWards = MutableLiveData<List<Nation>>()
  val reporterWardsId = MutableLiveData<String>()
  /**
   * An Int, unlike the other selections, which are String ids.
   */
  val reporterTypeId = MutableLiveData<Int>()

  val listPeInfoProvince = MutableLiveData<List<Nation>>()
  val peInfoProvinceId = MutableLiveData<String>()
  val listPeInfoDistrict = MutableLiveData<List<Nation>>()
  val peInfoDistrictId = MutableLiveData<String>()
  val listPeInfoWards = MutableLiveData<List<Nation>>()
  val peInfoWardsId = MutableLiveData<String>()
  val listCategory = MutableLiveData<List<StatisticCategory>>()
  val categoryId = MutableLiveData<String>()
  val listTypeRequest = MutableLiveData<List<StatisticCategory>>()
  val typeRequestId = MutableLiveData<String>()
  val listReceptionMethod = MutableLiveData<List<StatisticCategory>>()
  val receptionMethodId = MutableLiveData<String>()
  val listPlaceAgency = MutableLiveData<List<Place>>()
  val placeAgencyId = MutableLiveData<String>()

  /**
   * Reused by both upload methods, which clear it first, so it only ever holds the parts of the
   * request being built.
   */
  private var imageFile: MutableList<MultipartBody.Part>
  /**
   * Emits the same files instance each time, so observers see the whole list built up so far and
   * not just the latest upload.
   */
  val fileUploadLiveData = MutableLiveData<ArrayList<File>>()
  val statusUpdatePetition = MutableLiveData<Boolean>()
  val statusCreatePetition = MutableLiveData<Boolean>()
  /**
   * Appended to by uploadFile and never cleared in this class, so a second upload of two files
   * after a first of three leaves five entries.
   */
  var files: ArrayList<File>
  var filesCreate: ArrayList<FileCreate>
  val fileCreateUploadLiveData = MutableLiveData<ArrayList<FileCreate>>()

  /**
   * imageFile, files and filesCreate have no initializer and get their values here; the agency
   * list is requested as soon as the view model is built.
   */
  init {
    imageFile = mutableListOf<MultipartBody.Part>()
    files = arrayListOf()
    filesCreate = arrayListOf()
    getPlaceByAncestorId()
  }

  /**
   * Each setter takes null, which clears the selection that observers see.
   */
  fun setReporterProvince(reporterProvinceId: String?) {
    this.reporterProvinceId.value = reporterProvinceId
  }

  fun setReporterDistrict(districtId: String?) {
    reporterDistrictId.value = districtId
  }

  fun setReporterWards(wardsId: String?) {
    reporterWardsId.value = wardsId
  }

  fun setReporterType(reporterType: Int?) {
    reporterTypeId.value = reporterType
  }

  fun setPeInfoProvince(provinceId: String?) {
    peInfoProvinceId.value = provinceId
  }

  fun setPeInfoDistrict(districtId: String?) {
    peInfoDistrictId.value = districtId
  }

  fun setPeInfoWards(wardsId: String?) {
    peInfoWardsId.value = wardsId
  }

  fun setPeInfoCategory(category: String?) {
    categoryId.value = category
  }

  fun setPeInfoRequestType(typeRequest: String?) {
    typeRequestId.value = typeRequest
  }

  fun setPeInfoReceptionMethod(receptionMethod: String?) {
    receptionMethodId.value = receptionMethod
  }

  fun setPlaceAgency(placeAgencyId: String?) {
    this.placeAgencyId.value = placeAgencyId
  }

  /**
   * Sets no loading flag, unlike most calls here; the result replaces detailPetition whole.
   */
  fun getDetailPetition(id: String) {
    // observeOn(main) is required because LiveData.value may only be set on the main thread;
    // subscribeOn(io) keeps the network call off it.
    disposable.add(Service.SERVICE_PETITION_API.getDetailPetition(id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({
          detailPetition.value = it
        }, {
          it.printStackTrace()
          toastMessage.value = it.localizedMessage
        }))
  }

  /*
     * type 0: tỉnh thành công dân
     * type 1: tỉnh thành chỗ khởi tạo
     * */
  fun getListProvince(nationId: String?, placeTypeId: String?, parentId: String?, type: Int) {
    // One endpoint serves every level; the caller picks the level through placeTypeId and
    // parentId, and type only picks which LiveData gets the result.
    disposable.add(Service.SERVICE_PETITION_API.getListPlace(nationId, placeTypeId, parentId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({ list ->
          when (type) {
            // A type other than 0 or 1 drops the result without an error.
            0 -> listReporterProvince.value = list
            1 -> listPeInfoProvince.value = list
          }
        }, {
          it.printStackTrace()
          toastMessage.value = it.localizedMessage
        }))
  }

  /*
   * type 0: huyện thành công dân
   * type 1: huyện thành chỗ khởi tạo
   * */
  fun getListDistrict(nationId: String?, placeTypeId: String?, parentId: String?, type: Int) {
    // Same request as getListProvince; only the target LiveData differ, so the district list
    // depends on a province id passed as parentId.
    disposable
        .add(
            Service.SERVICE_PETITION_API.getListPlace(
                nationId,
                placeTypeId,
                parentId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                   when(type) {
                     0 -> listReporterDistrict.value = it
                     1 -> listPeInfoDistrict.value = it
                   }
                }, {
                   it.printStackTrace()
                   toastMessage.value = it.localizedMessage
                })
        )
  }

  /*
   * type 0: xã thành công dân
   * type 1: xã thành chỗ khởi tạo
   * */
  fun getListWards(nationId: String?, placeTypeId: String?, parentId: String?, type: Int) {
    // Ward lists likewise need a district id as parentId; type routes the result as in the two
    // methods above.
    disposable
        .add(
            Service.SERVICE_PETITION_API.getListPlace(
                nationId,
                placeTypeId,
                parentId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when(type) {
                      0 -> listReporterWards.value = it
                      1 -> listPeInfoWards.value = it
                    }
                }, {
                    it.printStackTrace()
                    toastMessage.value = it.localizedMessage
                })
        )
  }
  /*
  * type 0: danh mục chuyên mục
  * type 1: danh mục loại yêu cầu
  * type 2: danh mục phương thức tiếp nhận
  * */
  fun getListCategory(typeId: String?, type: Int) {
    // Set true at once and again in doOnSubscribe; doOnTerminate sets it false on success or
    // error.
    dataLoading.value = true
    disposable
        .add(Service.SERVICE_PETITION_API.getDataListByTagId(typeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { dataLoading.value = true }
            .doOnTerminate { dataLoading.value = false }
            .subscribe({
              Logger.e(it.content.toString())
              // The same getDataListByTagId call fills one of three lists; typeId picks the data
              // set and type picks the target, and any other type value drops it.
              when (type) {
                0 -> listCategory.value = it.content
                1 -> listTypeRequest.value = it.content
                2 -> listReceptionMethod.value = it.content
              }
            }, {
              it.printStackTrace()
              toastMessage.value = it.localizedMessage
            })
        )
  }

  /**
   * Called from init, so the agency list loads once per view model unless called again.
   */
  fun getPlaceByAncestorId() {
    dataLoading.value = true
    disposable
        .add(
            Service.SERVICE_PETITION_API.getPlaceByAncestorId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true }
                .doOnTerminate { dataLoading.value = false }
                .subscribe({
                  listPlaceAgency.value = it.content
                }, {
                  it.printStackTrace()
                  toastMessage.value = it.localizedMessage
                })
        )
  }

  fun uploadFile(filePaths: ArrayList<String>?) {
    // Parts of an earlier upload are not sent again.
    imageFile.clear()
    // A null filePaths skips the loop, and the request below is still sent with an empty part
    // list.
    filePaths?.map { path ->
      java.io.File(path).let { file ->
        val requestFile =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Every part uses the form field name "files" with the file's own name, so the server gets
        // them as one repeated field.
        imageFile.add(
            MultipartBody.Part.createFormData(
                "files",
                file.name,
                requestFile
            )
        )
      }
    }

    // subscribeOn and observeOn are in the opposite order to the other calls; the effect is the
    // same, with the request on IO and the result on main.
    disposable.add(Service.SERVICE_PETITION_API.uploadPetitionFileWithScale(imageFile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Only cleared here; this method never sets it to true.
          dataLoading.value = false
          // Each response item becomes one File with the server id and filename, a client-side
          // timestamp formatted in GMT with the given pattern, and group list [1].
          it.map { fileResponse ->
            files.addAll(
                listOf(
                    File().withId(fileResponse.id).withName(fileResponse.filename).withUpdatedDate(
                        Calendar.getInstance().time.getFormattedDate(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            TimeZone.getTimeZone("GMT")
                        )
                    ).withGroup(listOf(1))
                )
            )
          }
          // Posts the shared files instance, which holds earlier uploads plus this one.
          fileUploadLiveData.value = files
        }, {
          dataLoading.value = false
          it.printStackTrace()
          toastMessage.value = it.localizedMessage
        }))
  }

  /**
   * body is sent as given; files from uploadFile are not added here, so the caller must put them
   * into body.
   */
  fun callUpdatePetition(
      id: String,
      body: UpdatePeDetail
  ) {
    dataLoading.value = true
    disposable.add(Service.SERVICE_PETITION_API.updatePetition(id, body)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { dataLoading.value = true }
        .doOnTerminate { dataLoading.value = false }
        .subscribe({
          // Success and failure are both reported through statusUpdatePetition, so observers get
          // false on failure and not silence; the message also goes to toastMessage.
          statusUpdatePetition.value = true
        }, {
          it.printStackTrace()
          statusUpdatePetition.value = false
          toastMessage.value = it.localizedMessage
        }))
  }

  /**
   * Mirrors uploadFile but builds FileCreate entries into filesCreate, which is also never
   * cleared, for the create flow.
   */
  fun uploadFileCreate(filePaths: ArrayList<String>?) {
    imageFile.clear()
    filePaths?.map { path ->
      java.io.File(path).let { file ->
        val requestFile =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        imageFile.add(
            MultipartBody.Part.createFormData(
                "files",
                file.name,
                requestFile
            )
        )
      }
    }

    disposable.add(Service.SERVICE_PETITION_API.uploadPetitionFileWithScale(imageFile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          dataLoading.value = false
          // Unlike uploadFile, group is the string "1" and not a list, matching the FileCreate
          // builder.
          it.map { fileResponse ->
            filesCreate.addAll(
                listOf(
                    FileCreate().withId(fileResponse.id).withName(fileResponse.filename).withUpdatedDate(
                        Calendar.getInstance().time.getFormattedDate(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            TimeZone.getTimeZone("GMT")
                        )
                    ).withGroup("1")
                )
            )
          }
          // Emits the shared filesCreate instance with all entries added so far.
          fileCreateUploadLiveData.value = filesCreate
        }, {
          dataLoading.value = false
          it.printStackTrace()
          toastMessage.value = it.localizedMessage
        }))
  }

  /**
   * Logs the full request body before sending it.
   */
  fun callCreatePetition(body: PetitionCreate) {
    Logger.e("body truyen vo :  $body")
    dataLoading.value = true
    disposable.add(Service.SERVICE_PETITION_API.createPetition(body)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { dataLoading.value = true }
        .doOnTerminate { dataLoading.value = false }
        .subscribe({
          // As with updating, the outcome goes to statusCreatePetition as true or false, and the
          // error text is also shown through toastMessage.
          statusCreatePetition.value = true
        }, {
          it.printStackTrace()
          statusCreatePetition.value = false
          toastMessage.value = it.localizedMessage
        }))
  }

}
