/*
 * Holds one reload flag for the home screen, shared by every user of the same model owner.
 */
package vn.briveren.digo.citizens.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareDataViewModel : ViewModel() {
    private val reloadHome = MutableLiveData<Boolean>()

    fun isReloadHome(): MutableLiveData<Boolean> = reloadHome
}
