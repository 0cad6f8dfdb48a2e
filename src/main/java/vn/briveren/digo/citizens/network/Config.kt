/*
 * Declares one GET to sy/app-deploy/--config, emitting a single ConfigDeploy.
 */
package vn.briveren.digo.citizens.network

import io.reactivex.Single
import retrofit2.http.GET
import vn.briveren.digo.citizens.model.common.ConfigDeploy

interface Config {
    @GET("sy/app-deploy/--config")
    fun getConfigDeploy(): Single<ConfigDeploy>
}
