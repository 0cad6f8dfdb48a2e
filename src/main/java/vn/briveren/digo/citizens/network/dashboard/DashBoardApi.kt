/*
 * Retrofit endpoints for the dashboard; each call returns an RxJava Single that emits the decoded
 * body once or an error.
 */
package vn.briveren.digo.citizens.network.dashboard

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.model.common.PageableResponse
import vn.briveren.digo.citizens.model.dashboard.ArticleHot
import vn.briveren.digo.citizens.model.dashboard.Experience
import vn.briveren.digo.citizens.model.dashboard.Province
import vn.briveren.digo.citizens.model.dashboard.Reminders

interface DashBoardApi {

    /**
     * Page size is fixed at 10 inside the relative URL.
     */
    @GET("po/article/--new?size=10")
    fun getListArticleHot(): Single<PageableResponse<ArticleHot>>

    @GET("sy/place-config/--vn-citizens")
    fun getListProvinces(): Single<List<Province>>

    @GET("hu/user/{id}/experience")
    fun getAgency(@Path("id") id: String): Single<List<Experience>>

    /**
     * When omitted, agency-id is read on each call from the app's current experience, falling back
     * to an empty string if it or its agency is null.
     */
    @GET("pe/petition/--reminders")
    fun getReminders(
        @Query("agency-id") agencyId: String? = CitizensApp.instance.exp?.agency?.id ?: ""
    ): Single<Reminders>
}
