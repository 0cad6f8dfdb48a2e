/*
 * Adds a cancel request to the base detail view model and reports its outcome through res.
 */
package vn.briveren.digo.citizens.module.detaipetition.viewmodel

import androidx.lifecycle.MutableLiveData

import vn.briveren.digo.citizens.network.Service

class ChiTietChoTiepNhanViewModel : ChiTietBaseViewModel() {
    /**
     * Set to true on success and to false on any error; the error's own message is dropped.
     */
    val res = MutableLiveData<Boolean>()

    fun fetchCancelPetition(
        id: String,
        content: String,
        agencyId: String?,
        agencyName: String?,
        agencyCode: String?,
        sendSms: Boolean,
        isPublic: Boolean
    ) {
        // dataLoading stays on from subscription until the request ends, whether it succeeds or
        // fails.
        disposable.add(
            Service.SERVICE_PETITION_API.fetCancelPetition(id, content, agencyId, agencyName, agencyCode, sendSms, null, isPublic)
                .compose(applySchedulers())
                .doOnSubscribe { dataLoading.value = true }
                .doFinally { dataLoading.value = false }
                .subscribe({ res.value = true }, { res.value = false })
        )
    }
}
