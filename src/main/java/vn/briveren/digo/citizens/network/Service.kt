/*
 * Holds one Retrofit proxy per backend interface, each created by a RetrofitConfig factory picked
 * per backend: a KeyCloak variant, a plain one, or a Telegram one. Most citizen interfaces share
 * Constant.domainBase, while the iGate interface uses Constant.domainIGate plus a domain code.
 * Initializers run once, when the object is first accessed, so each base URL is read at that
 * moment; later changes to the Constant values reach only a property that is reassigned, which
 * only SERVICE_IGATE allows.
 */
package vn.briveren.digo.citizens.network

import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.network.account.AccountApi
import vn.briveren.digo.citizens.network.common.Api
import vn.briveren.digo.citizens.network.dashboard.DashBoardApi
import vn.briveren.digo.citizens.network.electricitywater.ElecWaterApi
import vn.briveren.digo.citizens.network.environment.EnvApi
import vn.briveren.digo.citizens.network.news.NewsApi
import vn.briveren.digo.citizens.network.petition.PetitionApi
import vn.briveren.digo.citizens.network.publicservices.PubApi
import vn.briveren.digo.citizens.network.publicservices.PubIGateApi
import vn.briveren.digo.citizens.network.statistic.StatisticApi

object Service {
    /**
     * Domain codes; of the three, only DOMAIN_IGATE is passed to a factory in this object.
     */
    val DOMAIN_IGATE = 0
    val DOMAIN_API = 1
    val DOMAIN_PETITION = 2

    //region SERVICE FROM - SMART - CITIZENS
    val SERVICE_AUTH: AuthApi = RetrofitConfig.getRetrofitKeyCloak(Constant.authURL()).create(AuthApi::class.java)
    /**
     * Same DashBoardApi interface as SERVICE_DASH_BOARD_API, but built with the KeyCloak factory
     * against a fixed host rather than Constant.domainBase.
     */
    val SERVICE_ENV: DashBoardApi =
        RetrofitConfig.getRetrofitKeyCloak("https://apiv2.gateway.example/").create(DashBoardApi::class.java)
    //endregion

    //region SERVICE_API - IGATE
    val SERVICE_CONFIG: Config = RetrofitConfig.getRetrofit("https://apiv2.gateway.example/").create(Config::class.java)
    //endregion

    //region SERVICE_API - CITIZENS
    val SERVICE_DASH_BOARD_API: DashBoardApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(DashBoardApi::class.java)
	val SERVICE_PETITION_API: PetitionApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(PetitionApi::class.java)
    val serviceEnv: EnvApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(EnvApi::class.java)
    val serviceCommon: Api = RetrofitConfig.getRetrofit(Constant.domainBase).create(Api::class.java)
    val SERVICE_ACCOUNT: AccountApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(AccountApi::class.java)
    val SERVICE_NEWS: NewsApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(NewsApi::class.java)
    val SERVICE_PUB_SER: PubApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(PubApi::class.java)
    /**
     * Declared var, unlike the others, so callers can replace it with a proxy built for another
     * iGate host; the second argument hands the DOMAIN_IGATE code to the factory.
     */
    var SERVICE_IGATE: PubIGateApi = RetrofitConfig.getRetrofit(Constant.domainIGate, DOMAIN_IGATE).create(PubIGateApi::class.java)
    val SERVICE_ELEC_WATER: ElecWaterApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(ElecWaterApi::class.java)
    val SERVICE_STATISTIC: StatisticApi = RetrofitConfig.getRetrofit(Constant.domainBase).create(StatisticApi::class.java)
    //endregion
    //region TELEGRAM
    val SERVICE_TELEGRAM: TelegramApi =
        RetrofitConfig.getRetrofitTelegram(Constant.telegramDomain).create(TelegramApi::class.java)
    //endregion
}
