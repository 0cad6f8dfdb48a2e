/*
 * Provides the base for the petition-processing view models: the petition being worked on, the
 * petition API service, a container for Rx subscriptions and live data for the officer's agency
 * entry and the result attachment paths. compositeDisposable is the same object as the disposable
 * inherited from BaseViewModel, so addDisposable puts subscriptions there. d and e tag each log
 * line with the concrete subclass name, and the two sendTele methods only log.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import vn.briveren.digo.citizens.base.BaseViewModel
import vn.briveren.digo.citizens.model.newpetition.GetPrimaryAgencyResultEntry
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton
import vn.briveren.digo.citizens.network.Service

open class PetitionProcessBaseViewModel : BaseViewModel() {
    lateinit var petition: DetailPetiton
    val apiService = Service.SERVICE_PETITION_API
    val compositeDisposable = disposable
    val loggedInUserCurrentInfo = MutableLiveData<GetPrimaryAgencyResultEntry>()
    val resultAttachmentFilePaths = MutableLiveData(arrayListOf<String>())

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    fun d(msg: String) {
        Log.d("-DBG-", "${javaClass.simpleName}: $msg")
    }

    fun e(msg: String) {
        Log.e("-DBG-", "${javaClass.simpleName}: $msg")
    }

    /** Diagnostics go to the log; this program has no reporting channel. */
    fun sendTeleError(msg: String) = e(msg)

    fun sendTeleInfo(msg: String) = d(msg)
}
