package vn.briveren.digo.citizens.module.newpetition

import com.rey.material.widget.Spinner
import io.reactivex.Observable
import io.reactivex.Single
import vn.briveren.digo.citizens.model.common.PageableResponse
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

abstract class PetitionFilterController(protected val host: NewPetitionBaseFragment) {
    /** One spinner: its query key, and where its choices come from. */
    class Filter(val key: String, val spinner: Spinner?, val choices: Single<List<StatisticCategory>>)

    /** The chosen id of each spinner, by query key; the host hands in its view model's map. */
    var selected: MutableMap<String, String> = HashMap()

    abstract fun filters(): List<Filter>

    fun select(key: String, id: String?) {
        if (id.isNullOrEmpty()) selected.remove(key) else selected[key] = id
    }

    /** The dates are the picker's UTC midnights; the day bounds are sent in +0700. */
    fun query(keyword: String?, fromDate: Long?, toDate: Long?, sortAsc: Boolean): Map<String, String> {
        val query = HashMap(selected)
        keyword?.trim()?.takeIf { it.isNotEmpty() }?.let { query["keyword"] = it }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fromDate?.let { query["start-date"] = day.format(it) + "T00:00:00.000+0700" }
        toDate?.let { query["end-date"] = day.format(it) + "T23:59:59.999+0700" }
        query["sort"] = if (sortAsc) "createdDate,asc" else "createdDate,desc"
        return query
    }

    protected fun fixed(vararg choices: Pair<String, Int>): Single<List<StatisticCategory>> =
        Single.just(choices.map { StatisticCategory(it.first, host.getString(it.second)) })

    /** Every page of a paged list, in order, up to the last one (20 at most). */
    protected fun <T> allPages(page: (Int) -> Observable<PageableResponse<T>>): Single<List<T>> =
        Observable.range(0, 20).concatMap { page(it) }.takeUntil { it.last || it.content.isEmpty() }
            .concatMapIterable { it.content }.toList().map<List<T>> { it }
}
