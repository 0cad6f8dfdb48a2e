/*
 * Holds the statistics screen's selections (chart id, date range, category, agency) in LiveData
 * and loads category, agency and per-tag statistics from the petition API with RxJava. Each
 * subscription goes into the inherited disposable, errors are routed to toastMessage, and
 * dataLoading tracks progress. getInfoByTag publishes the tag statistic and then starts one
 * getDetailTag request per detail. Each of those requests stores an icon id on its detail and
 * appends it to iconIds, which observers receive through data.
 */
package vn.briveren.digo.citizens.module.statistic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.model.statistic.Detail
import vn.briveren.digo.citizens.model.statistic.DetailTag
import vn.briveren.digo.citizens.model.statistic.StatisticAgency
import vn.briveren.digo.citizens.model.statistic.StatisticByTag
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.network.Service

class StatisticViewModel : BaseViewModel() {

    val listCategoryById: MutableLiveData<List<StatisticCategory>> = MutableLiveData()
    val listAgency: MutableLiveData<List<StatisticAgency>> = MutableLiveData()
    val categoryById: MutableLiveData<StatisticCategory> = MutableLiveData()
    val statisticAgency: MutableLiveData<StatisticAgency> = MutableLiveData()
    val statisticByTag = MutableLiveData<StatisticByTag>()
    val detailTag = MutableLiveData<DetailTag>()
    /**
     * Carries iconIds to observers each time an icon request finishes.
     */
    val data: MutableLiveData<ArrayList<String>> = MutableLiveData()
    /**
     * Entries arrive in the order the detail responses finish, which need not match the order of
     * the details.
     */
    val iconIds: ArrayList<String> = ArrayList()
    val fromDate = MutableLiveData<String>()
    val toDate = MutableLiveData<String>()
    val idChart = MutableLiveData<Int>()

    /**
     * Set to true only after getInfoByTag succeeds; nothing here resets it to false.
     */
    val isSuccess: MutableLiveData<Boolean> = MutableLiveData()


    fun setIdChart(id: Int) {
        idChart.value = id
    }

    fun setFromDate(date: String?) {
        fromDate.value = date
    }

    fun setToDate(date: String?) {
        toDate.value = date
    }

    fun setStatisticCategory(statisticCategory: StatisticCategory?) {
        categoryById.value = statisticCategory
    }

    fun setAgency(statisticAgency: StatisticAgency?) {
        this.statisticAgency.value = statisticAgency
    }

    fun fetchListCategoryById() {
        // Set before the request is built; doOnSubscribe sets it again and doOnTerminate clears it
        // on success or error.
        dataLoading.value = true
        disposable.add(
            Service
                .SERVICE_PETITION_API
                .getListCategoryById()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.setValue(true) }
                .doOnTerminate { dataLoading.setValue(false) }
                .subscribe({ response ->
                    Logger.e(response.content.toString())
                    // Replaces the whole category list with the response content.
                    listCategoryById.value = response.content
                }, { throwable ->
                    throwable.printStackTrace()
                    // On failure the previous category list stays in place.
                    toastMessage.value = throwable.localizedMessage

                })
        )
    }

    // Loads up to 20 pages of agencies, stopping at the first empty page.
    fun fetchListAgency() {
        dataLoading.value = true
        // Shared by every page of this call, so results build up across pages instead of being
        // replaced per page.
        val list = ArrayList<StatisticAgency>()
        disposable.add(
            Observable
                .range(0, 20)
                .concatMap { page -> Service.SERVICE_PETITION_API.getListAgency(page) }
                .takeWhile { response -> !response.content.isEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { dataLoading.setValue(false) }
                .subscribe({ response ->
                    list.addAll(response.content)
                    // Posts the growing list after each page, e.g. after two pages of 10 agencies
                    // observers see 20 items.
                    listAgency.setValue(list)
                }, { throwable ->
                    Logger.e("Error getting api: " + throwable.message)
                    // An error stops further pages, but agencies already posted remain in
                    // listAgency.
                    toastMessage.value = throwable.localizedMessage

                })
        )
    }

    fun getInfoByTag(tagId: String?, startDate: String?, endDate: String?) {
        // Only non-null arguments become query entries, so a null tagId or date is omitted from
        // the request.
        val map = HashMap<String, String>()
        tagId?.let { map.put("tag-id", it) }
        startDate?.let { map.put("start-date", it) }
        endDate?.let { map.put("end-date", it) }

        dataLoading.setValue(true)
        disposable.add(
            Service
                .SERVICE_PETITION_API
                .getInfoByTag(map)
                .compose(applySchedulers())
                .subscribe({ response ->
                    dataLoading.setValue(false)
                    // A new result starts a new icon list.
                    iconIds.clear()
                    // One detail request per entry, e.g. three details start three requests and
                    // iconIds ends with three entries once all finish.
                    for (i in 0 until response.detail.size) {
                        val id = response.detail[i].tag.id
                        getDetailTag(id, i, response.detail)
                    }

                    // Published right away, before the icon requests complete; icon ids reach the
                    // details and data later.
                    statisticByTag.setValue(response)
                    isSuccess.value = true
                }, { throwable ->
                    dataLoading.setValue(false)
                    throwable.printStackTrace()
                    // If no status code can be read from the error, no toast is shown at all.
                    val statusCode = Constant.getStatusCode(throwable)
                    if (statusCode != null) {
                        if (statusCode == 404) {
                            // A 404 response sends the literal text "404" to the toast instead of
                            // the error message.
                            toastMessage.setValue("404")
                        } else {
                            toastMessage.setValue(throwable.localizedMessage)
                        }
                    }
                })
        )
    }

    /**
     * The request uses details[index].tag.id; id is only logged.
     */
    private fun getDetailTag(id: String?, index: Int, details: ArrayList<Detail>) {
        Logger.e("iiiiiiiiiiiii $index")
        Logger.e("idididid $id")
        Logger.e("detaildetail $details")

        // Each detail request clears dataLoading when it ends, whether or not other detail
        // requests are still running.
        dataLoading.setValue(true)
        disposable.add(
            Service
                .SERVICE_PETITION_API
                .getDetailTag(details[index].tag.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dataLoading.setValue(true) }
                .doOnTerminate { dataLoading.setValue(false) }
                .subscribe({ response ->
                    Logger.e("kkkkkkkkkkkk $response")

                    // Writes the icon onto the detail object in the list passed in from
                    // getInfoByTag.
                    details[index].idIcon = response.iconId

                    iconIds.add(response.iconId)
                    // iconIds is never replaced, so every update posts the same list instance,
                    // emptied when a new result arrives.
                    data.value = iconIds

                    Logger.e("ccccc $iconIds")
                    Logger.e("ddddd ${data.value}")
                }, { throwable ->

                    details[index].idIcon = null

                    // A "null" string stands in for a failed icon, so iconIds still gains one entry
                    // per request.
                    iconIds.add("null")
                    data.value = iconIds

                    Logger.e("ccccccccccc $iconIds")
                    Logger.e("ddddddddddd ${data.value}")
                    throwable.printStackTrace()
                    // Each failed detail request shows its own toast, so several failures give
                    // several messages.
                    toastMessage.value = throwable.localizedMessage
                })
        )
    }


}
