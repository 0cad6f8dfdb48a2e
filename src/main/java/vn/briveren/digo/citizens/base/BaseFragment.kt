/*
 * Base for the screens shown in the host activity. onViewCreated applies the toolbar settings,
 * then calls setUpViewModel, setUpUI and setUpEvent in that order, so subclasses fill only the
 * hooks they need. The host is reached through mMainListener, which is set while the fragment is
 * attached and the activity implements OnMainListener; the toolbar, permission and back-press
 * calls are skipped while it is null. Every popup method goes through showPopup, which uses the
 * notice title and close label, and some close actions also leave the screen.
 */
package vn.briveren.digo.citizens.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.main.OnMainListener
import vn.briveren.digo.citizens.utils.DialogUtils

abstract class BaseFragment : Fragment() {
    var mMainListener: OnMainListener? = null

    /**
     * Scoped to the activity, so every fragment of the same host gets the same instance. It is
     * lazy, so requireActivity runs on first use and throws if the fragment is not attached at
     * that time.
     */
    val shareDataViewModel: ShareDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareDataViewModel::class.java)
    }

    abstract fun getRootLayoutId(): Int

    open fun setUpViewModel() {}

    open fun setUpUI(view: View) {}

    open fun setUpEvent() {}

    open fun needShowTitleToolBar(): String? = null

    /**
     * By default, the toolbar shows exactly when a title is given.
     */
    open fun needShowToolBar(): Boolean = needShowTitleToolBar() != null

    open fun isBelowToolBar(): Boolean = true

    open fun needShowBackButton(): Boolean = true

    open fun needShowBackgoundToolBar(): Boolean = true

    open fun needShowLogo1022(): Boolean = false

    open fun needShowAvatar(): Boolean = false

    open fun needShowButtonDrawer(): Boolean = false

    open fun getBackgroundColorId(): Int = R.color.white

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the context is not an OnMainListener.
        mMainListener = context as? OnMainListener
    }

    override fun onDetach() {
        super.onDetach()
        mMainListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getRootLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyToolBar()
        setUpViewModel()
        setUpUI(view)
        // Runs last so that the views set up in setUpUI exist when the events are wired.
        setUpEvent()
    }

    /**
     * Only a screen of the host's container drives the toolbar; a fragment nested in another one
     * leaves it alone.
     */
    fun applyToolBar() {
        if (parentFragment != null) return
        mMainListener?.run {
            showToolbar(needShowToolBar())
            showTitleToolbar(needShowTitleToolBar())
            showBackButton(needShowBackButton())
            showBackgroundToolbar(needShowBackgoundToolBar())
            showLogo1022(needShowLogo1022())
            showAvatar(needShowAvatar())
            showButtonDrawer(needShowButtonDrawer())
            contentBelowToolBar(isBelowToolBar())
            updateBackgroundColor(getBackgroundColorId())
        }
    }

    fun hideKeyboard() {
        // Prefers the activity's focused view, else the fragment's root view; without either there
        // is no window token, so nothing is hidden.
        val target = activity?.currentFocus ?: view ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun checkPermission(request: Boolean) {
        if (request) mMainListener?.requestPermissionUser()
    }

    fun d(msg: String) {
        Log.d("-DBG-", "${javaClass.simpleName}: $msg")
    }

    fun e(msg: String) {
        Log.e("-DBG-", "${javaClass.simpleName}: $msg")
    }

    private fun showPopup(msg: String, onClose: () -> Unit = {}) {
        // Nothing is shown once the fragment has no activity.
        val activity = activity ?: return
        DialogUtils.showPopup(activity, getString(R.string.core_notice), msg, getString(R.string.core_close), onClose)
    }

    /** [isBack]: closing the popup also leaves the screen. */
    fun showPopupError(msg: String, isBack: Boolean = false) {
        showPopup(msg) { if (isBack) mMainListener?.onBackPress() }
    }

    fun showPopupPetitionCancelSuccess(msg: String) = showPopup(msg)

    fun showPopupPetitionFail(msg: String) = showPopup(msg)

    /** [isBack]: closing the popup leaves the detail and asks the petition list to reload. */
    fun showPopupCancelPetitionSuccess(msg: String, isBack: Boolean) {
        showPopup(msg) {
            if (isBack) {
                // Posted before the back press; when post is called on the main thread, EventHub
                // calls the listeners at once, before leaving the screen.
                EventHub.post("EVT_REQUEST_RELOAD_PETITION_LIST", null)
                mMainListener?.onBackPress()
            }
        }
    }

    fun showPopupCancelPetitionFail(msg: String) = showPopup(msg)
}
