/*
 * Declares a GET to hu/user/--me, and a POST to hu/user/--temp-account that sends the phone as a
 * query; each emits one InfoUser.
 */
package vn.briveren.digo.citizens.network.account

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import vn.briveren.digo.citizens.model.account.InfoUser

interface AccountApi {
    @GET("hu/user/--me")
    fun getInfoUser(): Single<InfoUser>

    @POST("hu/user/--temp-account")
    fun createTempAccount(@Query("phone") phone: String): Single<InfoUser>
}
