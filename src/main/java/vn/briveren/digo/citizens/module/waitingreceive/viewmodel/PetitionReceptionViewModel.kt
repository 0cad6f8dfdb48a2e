/*
 * Wraps four petition API calls and reports each result through LiveData for the screen to
 * observe. Every call is added to the shared disposable container, runs its request on the io
 * scheduler and delivers on the Android main thread, so LiveData values are set from the main
 * thread. Reception, comment and SMS outcomes each become one Boolean, while the procedure list is
 * stored as returned.
 */
package vn.briveren.digo.citizens.module.waitingreceive.viewmodel

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.model.waitingreceive.reception.CommentRequest
import vn.briveren.digo.citizens.model.waitingreceive.reception.ProcedurePetition
import vn.briveren.digo.citizens.network.Service

class PetitionReceptionViewModel : BaseViewModel() {

    /**
     * Holds the last list fetched by getProcedurePetition and stays null until the first success.
     */
    val procedurePetition = MutableLiveData<ArrayList<ProcedurePetition>>()

    /**
     * True only when the reception request succeeds and reports exactly one affected row; any
     * other row count or any error gives false.
     */
    val statusReception = MutableLiveData<Boolean>()

    val statusComment = MutableLiveData<Boolean>()

    val statusSMS = MutableLiveData<Boolean>()

    /**
     * dataLoading is true while the request runs, and a failure goes to errorMessages rather than
     * to a status field.
     */
    fun getProcedurePetition(tag: String){
        disposable.add(
            Service.SERVICE_PETITION_API.getProcedurePetition(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true}
                .doOnTerminate { dataLoading.value = false}
                .subscribe(
                    { result ->
                        procedurePetition.value = result
                    }, { e ->
                        e.printStackTrace()
                        // On failure procedurePetition keeps its last value.
                        errorMessages.value = e.localizedMessage
                    }
                )
        )
    }

    fun fetchReception (
        id: String?,
        workflowId: String?,
        workflowName: String?,
        processDefinitionId: String?,
        sendSms: Boolean?,
        isPublic: Boolean?
    ){

        // The argument between sendSms and isPublic is fixed to false, so callers cannot set it.
        // Example: affectedRows of 0 or 2 yields false, the same value a network error yields.
        disposable.add(
            Service.SERVICE_PETITION_API.petitionReception(
                id,
                workflowId,
                workflowName,
                processDefinitionId,
                sendSms,
                false,
                isPublic
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true }
                .doOnTerminate { dataLoading.value = false }
                .subscribe(
                    {rows->
                        statusReception.value = rows.affectedRows == 1
                    }, {e->
                        e.printStackTrace()
                        statusReception.value = false
                    }
                )
        )
    }
    /**
     * Does not touch dataLoading, unlike the other calls, and any successful response sets true
     * whatever its content.
     */
    fun callComment(body: CommentRequest){
        disposable.add(
        Service.SERVICE_PETITION_API.commentPetition(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {response ->
                    statusComment.value = true
                }, {e->
                    statusComment.value = false
                    e.printStackTrace()
                }
            )
        )
    }
    /**
     * agencyId and phoneNumber must be non-null, while subsystemId and content may be null.
     * statusSMS becomes true on any success and false on any error.
     */
    fun sendSMS(
        agencyId: String,
        subsystemId: String?,
        content: String?,
        phoneNumber : String
    ){
        disposable.add(
            Service.SERVICE_PETITION_API.sendSMS(
                agencyId,
                subsystemId,
                content,
                phoneNumber
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true }
                .doOnTerminate { dataLoading.value = false }
                .subscribe(
                    {response ->
                        statusSMS.value = true
                    }, {e->
                        e.printStackTrace()
                        statusSMS.value = false
                    }
                )
        )
    }
}
