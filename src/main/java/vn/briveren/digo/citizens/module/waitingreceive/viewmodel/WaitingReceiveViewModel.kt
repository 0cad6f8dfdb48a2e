/*
 * Backs a screen of petitions waiting to be received. It loads three lookup lists used as filters,
 * holds the chosen filter ids and dates, fetches petition pages and cancels petitions.
 * Construction starts the three lookup requests at once, and each writes its own LiveData. The
 * setters only store chosen values, and the load methods republish a list. getPetitionList gathers
 * pages into one private list that every emitted response carries as its content, and it can drive
 * a RecyclerView adapter for paging. All requests run on the io scheduler, deliver on the main
 * thread and are tracked in the shared disposable container.
 */
package vn.briveren.digo.citizens.module.waitingreceive.viewmodel

import android.os.Handler

import androidx.lifecycle.MutableLiveData

import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import vn.briveren.digo.citizens.adapter.DataListWaitingReceiveAdapter
import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.model.waitingreceive.WaitingReceiveSearchResultEntry
import vn.briveren.digo.citizens.model.waitingreceive.response.WaitingReceiveResponse
import vn.briveren.digo.citizens.network.Service

class WaitingReceiveViewModel : BaseViewModel() {

    val listPetition = MutableLiveData<WaitingReceiveResponse>()
    /**
     * Shared across getPetitionList calls. Every emitted WaitingReceiveResponse has its content
     * replaced by this same list instance, so the list only grows until a page-0 request with an
     * adapter clears it.
     */
    private val arrayListPetition = arrayListOf<WaitingReceiveSearchResultEntry>()

    val listCategory = MutableLiveData<List<StatisticCategory>>()
    val categoryId = MutableLiveData<String>()

    val listTypeRequest = MutableLiveData<List<StatisticCategory>>()
    val typeRequestId = MutableLiveData<String>()

    val listReceptionMethod = MutableLiveData<List<StatisticCategory>>()
    val receptionMethodId = MutableLiveData<String>()

    val fromDate= MutableLiveData<String>()
    val toDate = MutableLiveData<String>()

    val cancelPetition = MutableLiveData<Boolean>()

    /**
     * The three requests run concurrently. Each one that uses doOnTerminate clears dataLoading
     * when it ends, independent of the others.
     */
    init {
        fetchListCategory()
        getListRequestType()
        fetchListReceptionMethod()
    }

    fun setCategory(category: String?){
        categoryId.value = category
    }
    fun setRequestType(typeRequest: String?){
        typeRequestId.value = typeRequest
    }
    fun setReceptionMethod(receptionMethod: String?){
        receptionMethodId.value = receptionMethod
    }
    /**
     * Setting LiveData to its current value still dispatches it to active observers, so this
     * republishes the list, or null if the list has not loaded yet.
     */
    fun loadListCategory(){
        listCategory.value = listCategory.value
    }
    fun loadListTypeRequest(){
        listTypeRequest.value = listTypeRequest.value
    }
    fun loadListReceptionMethod(){
        listReceptionMethod.value = listReceptionMethod.value
    }
    fun setFromDate(fromDate: String?){
        this.fromDate.value = fromDate
    }
    fun setToDate(toDate: String?){
        this.toDate.value  = toDate
    }

    fun fetchListCategory(){
        dataLoading.value = true
        // One list is filled across pages and posted after each page, so observers see a growing
        // list. Example: if pages 0 to 2 are non-empty and page 3 is empty, there are three
        // updates and then completion. If all nine pages are non-empty, the stream ends after page
        // 8. On error, the pages already added stay in listCategory.
        val listData = arrayListOf<StatisticCategory>()
        // Requests pages 0 through 8 for one tag, one after another and in page order. takeWhile
        // ends the stream at the first empty page.
        disposable.add(Observable.range(0, 9)
            .concatMap { Service.SERVICE_PETITION_API.getDataListByTagId("5f3a491c4e1bd312a6f00003",it) }
            .takeWhile { items -> items.content.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    listData.addAll(result.content)
                    listCategory.value = listData
                }, { e ->
                    Logger.e("Error getting api: ${e.message}")
                    toastMessage.value = e.localizedMessage
                }
            ))
    }
    fun getListRequestType(){
        dataLoading.value = true
        // Fetches a single list for a fixed tag with no page argument and publishes its content as
        // it is, replacing any previous value.
        disposable.add(
            Service.SERVICE_PETITION_API.getDataListByTagId("5f3a491c4e1bd312a6f00047")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true}
                .doOnTerminate { dataLoading.value = false}
                .subscribe(
                    { result ->
                        Logger.e(result.content.toString())
                        listTypeRequest.value = result.content
                    }, { e ->
                        e.printStackTrace()
                        toastMessage.value = e.localizedMessage
                    }
                )
        )
    }
    fun fetchListReceptionMethod(){
        dataLoading.value = true
        // Follows the same pattern as getListRequestType for another fixed tag. Errors go to
        // toastMessage and leave the old list in place.
        disposable.add(
            Service.SERVICE_PETITION_API.getDataListByTagId("5f3a491c4e1bd312a6f00048")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true}
                .doOnTerminate { dataLoading.value = false}
                .subscribe(
                    { result ->
                        listReceptionMethod.value = result.content
                    }, { e ->

                        e.printStackTrace()
                        toastMessage.value = e.localizedMessage

                    }
                )
        )
    }
    fun getPetitionList(
        keyword: String? = null,
        phone: String? = null,
        tagId: String? = null,
        typeRequest: String? = null,
        receptionMethod: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        sort: String? = null,
        page: Int? = null,
        agencyId: String? = null,
        adapter: DataListWaitingReceiveAdapter? = null
    ){

        dataLoading.value = true
        disposable.add(
            Service.SERVICE_PETITION_API.getWRPetition(
                null,
                page,
                0,
                keyword,
                sort,
                receptionMethod,
                tagId,
                typeRequest,
                startDate,
                endDate,
                phone,
                "1",
                agencyId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true }
                .doOnTerminate { dataLoading.value = false }
                .subscribe(
                    { response ->

                        try {
                            // Without an adapter, each response is appended to the accumulator
                            // whatever the page, and nothing is cleared.
                            if (adapter == null){
                                arrayListPetition.addAll(response.content)
                                response.content = arrayListPetition
                                listPetition.value = response
                            } else {
                                // With an adapter, page 0 starts over: the accumulator is cleared
                                // and refilled with this response before the whole adapter is
                                // refreshed.
                                if (page != null && page == 0){
                                    if (arrayListPetition.isNotEmpty()){
                                        arrayListPetition.clear()
                                    }
                                    arrayListPetition.addAll(response.content)
                                    response.content = arrayListPetition
                                    listPetition.value = response
                                    adapter.notifyDataSetChanged()
                                } else {
                                    // Later pages are applied after a 1000 ms delay on a Handler
                                    // for the current (main) thread. First the last held entry is
                                    // removed and reported at index + 1. Then the adapter's
                                    // setLoaded is called and the new entries are appended.
                                    // Example: holding 10 entries and receiving 10, the entry at
                                    // index 9 is removed, notifyItemRemoved gets 10, and the list
                                    // ends at 19.
                                    Handler().postDelayed({
                                        val index: Int = arrayListPetition.size - 1

                                        arrayListPetition.removeAt(index)
                                        adapter.notifyItemRemoved(index + 1)
                                        adapter.setLoaded()
                                        arrayListPetition.addAll(response.content)
                                        response.content = arrayListPetition
                                        listPetition.value = response
                                        adapter.notifyDataSetChanged()
                                    }, 1000)
                                }

                            }
                        } catch (e: Exception){
                            // Exceptions thrown while merging are printed and swallowed, so
                            // listPetition keeps its previous value. The delayed block runs later
                            // and is outside this try.
                            e.printStackTrace()
                        }

                    }, { e ->
                        e.printStackTrace()
                        errorMessages.value = e.localizedMessage
                    }
                )
        )
    }
    /**
     * id is required, and the two other positional arguments are sent as null. Any successful
     * response sets cancelPetition to true without inspecting the result, and an error sets it to
     * false.
     */
    fun fetchCancelPetition(
        id: String,
        content: String?,
        agencyId: String?,
        agencyName: String?,
        sendSms: Boolean?,
        isPublic: Boolean?
    ){
        disposable.add(
            Service.SERVICE_PETITION_API.fetCancelPetition(
                id,
                content,
                agencyId,
                agencyName,
                null,
                sendSms,
                null,
                isPublic
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.value = true }
                .doOnTerminate { dataLoading.value = false }
                .subscribe(
                    { rows ->
                        cancelPetition.value = true
                    }, { e ->

                        e.printStackTrace()
                        cancelPetition.value = false

                    }
                )
        )
    }
}
