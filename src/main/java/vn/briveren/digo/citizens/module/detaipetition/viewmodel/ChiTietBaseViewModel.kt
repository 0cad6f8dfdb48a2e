/*
 * Loads one petition's detail, history and comments into LiveData, and posts new comments.
 * loadDetail starts three independent requests. Only the detail request drives dataLoading and
 * errorMessages; history and comment failures are only printed. addComment reloads the whole
 * comment list on success instead of inserting the new comment locally.
 */
package vn.briveren.digo.citizens.module.detaipetition.viewmodel

import androidx.lifecycle.MutableLiveData

import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.module.allpetition.model.BodyAddComment
import vn.briveren.digo.citizens.module.allpetition.model.Comment
import vn.briveren.digo.citizens.module.allpetition.model.History
import vn.briveren.digo.citizens.module.allpetition.model.User
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton
import vn.briveren.digo.citizens.network.Service

open class ChiTietBaseViewModel : BaseViewModel() {
    val detailPetition = MutableLiveData<DetailPetiton>()
    val showChucVu = MutableLiveData(true)
    val histories = MutableLiveData<List<History>>()
    val comments = MutableLiveData<List<Comment>>()

    fun loadDetail(id: String, claim: Boolean) {
        val api = Service.SERVICE_PETITION_API
        // With claim set, the claim-status call supplies the detail, and if it fails the
        // full-detail request is used instead, so errorMessages shows only the fallback's failure.
        val detail = if (claim) api.updateClaimStatus(id).onErrorResumeNext(api.getPetitionDetailFull(id)) else api.getPetitionDetailFull(id)
        disposable.add(detail.compose(applySchedulers())
            .doOnSubscribe { dataLoading.value = true }
            .doFinally { dataLoading.value = false }
            .subscribe({ detailPetition.value = it }, { errorMessages.value = it.localizedMessage }))
        disposable.add(api.getPetitionHistories(id).compose(applySchedulers())
            .subscribe({ histories.value = it }, { it.printStackTrace() }))
        loadComments(id)
    }

    private fun loadComments(id: String) {
        disposable.add(Service.SERVICE_PETITION_API.getComments(1, id).compose(applySchedulers())
            .subscribe({ comments.value = it }, { it.printStackTrace() }))
    }

    fun addComment(id: String, content: String) {
        // Returns without any request or message when no user info is held.
        val user = CitizensApp.instance.infoUser ?: return
        disposable.add(Service.SERVICE_PETITION_API.addComment(BodyAddComment(1, id, User(user.id!!, user.fullname!!), content))
            .compose(applySchedulers())
            .subscribe({ loadComments(id) }, { errorMessages.value = it.localizedMessage }))
    }
}
