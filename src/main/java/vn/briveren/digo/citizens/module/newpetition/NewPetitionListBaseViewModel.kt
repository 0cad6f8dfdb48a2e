/*
 * Keeps the paged search state for petition lists, along with the date range, sort order, spinner
 * selections and choice lists that outlive the view. search starts at page 0 and loadNextPage
 * appends the next page. Each load cancels the one still running, so results come only from the
 * latest request. Subclasses supply the request itself.
 */
package vn.briveren.digo.citizens.module.newpetition

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.model.common.PageableResponse
import vn.briveren.digo.citizens.model.newpetition.PetitionSearchResultEntry
import vn.briveren.digo.citizens.model.statistic.StatisticCategory

abstract class NewPetitionListBaseViewModel : BaseViewModel() {
    val results = MutableLiveData<List<PetitionSearchResultEntry>>()
    val total = MutableLiveData<Int>()
    private val choices = HashMap<String, MutableLiveData<List<StatisticCategory>>>()
    var fromDate: Long? = null
    var toDate: Long? = null
    var sortAsc = false
    /** The spinners' chosen ids outlive the list's view here, as the spinners' shown choices do. */
    val filterSelections = HashMap<String, String>()
    private var query: Map<String, String> = emptyMap()
    private var page = 0
    /**
     * Starts true, so loadNextPage does nothing until a first page reports that more remain.
     */
    private var last = true
    /**
     * Accumulates pages; results gets a copy, so observers never see this list change later.
     */
    private val items = ArrayList<PetitionSearchResultEntry>()
    private var running: Disposable? = null

    protected abstract fun searchPetitions(query: Map<String, String>, page: Int): Single<PageableResponse<PetitionSearchResultEntry>>

    fun choicesOf(key: String): MutableLiveData<List<StatisticCategory>> = choices.getOrPut(key) { MutableLiveData() }

    fun loadChoices(key: String, source: Single<List<StatisticCategory>>) {
        disposable.add(source.compose(applySchedulers()).subscribe(
            { choicesOf(key).value = it },
            { toastMessage.value = it.localizedMessage }
        ))
    }

    fun isDateRangeValid(): Boolean {
        val from = fromDate ?: return true
        val to = toDate ?: return true
        return from <= to
    }

    /** Starts again from page 0; refused (false) while the date range is invalid. */
    fun search(query: Map<String, String>): Boolean {
        if (!isDateRangeValid()) return false
        this.query = query
        load(0)
        return true
    }

    fun loadNextPage() {
        // Moves on from the last page that loaded. A failed load leaves page unchanged, so the
        // same page is tried again.
        if (!last && dataLoading.value != true) load(page + 1)
    }

    private fun load(page: Int) {
        // Example: a new search started while page 3 is loading cancels that load, so page 3 is
        // never appended to the new list.
        running?.dispose()
        running = searchPetitions(query, page)
            .compose(applySchedulers())
            .doOnSubscribe { dataLoading.value = true }
            .doFinally { dataLoading.value = false }
            .subscribe({ response ->
                this.page = page
                last = response.last
                // Page 0 replaces the list and later pages append; for example, two pages of 10
                // give 20 items.
                if (page == 0) items.clear()
                items.addAll(response.content)
                total.value = response.totalElements
                results.value = ArrayList(items)
            }, { e ->
                toastMessage.value = e.localizedMessage
            })
        disposable.add(running!!)
    }
}
