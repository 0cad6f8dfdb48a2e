/*
 * Common state for view models: a CompositeDisposable for their subscriptions, cleared in
 * onCleared, and LiveData for loading state, toast text and error text.
 */
package vn.briveren.digo.citizens.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class BaseViewModel : ViewModel() {
    val disposable = CompositeDisposable()
    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val errorMessages = MutableLiveData<String>()

    /**
     * Pass this to compose so the Single works on the io scheduler and delivers on the main
     * thread.
     */
    fun <T> applySchedulers(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
