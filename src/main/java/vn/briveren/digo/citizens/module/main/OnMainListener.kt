/*
 * Callbacks that a host activity offers its fragments: toolbar control, fragment navigation, the
 * loading overlay, permission checks and app-level hooks. MainActivity implements each of them,
 * some as no-ops.
 */
package vn.briveren.digo.citizens.module.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.custom.CustomToolBar

interface OnMainListener {
    fun getToolBar(): CustomToolBar
    fun getLocaleCurrent(): String
    fun getToolBarHeight(): Int
    /**
     * True pushes the content below the toolbar; false lets it run under a toolbar that has no
     * background.
     */
    fun contentBelowToolBar(below: Boolean)
    fun hideToolbar(hide: Boolean)
    fun setBackgroundToolbar(color: Int)
    fun showAvatar(show: Boolean)
    fun showBackButton(show: Boolean)
    fun showBackgroundToolbar(show: Boolean)
    fun showBottomNavBar(show: Boolean)
    fun showButtonDrawer(show: Boolean)
    fun showLogo1022(show: Boolean)
    fun showTitleToolbar(title: String?)
    fun showToolbar(show: Boolean)
    fun updateBackgroundColor(backgroundColorId: Int)

    /**
     * By default this hides the current fragment and adds the new one over it. The tag defaults to
     * the fragment's simple class name and also names the back-stack entry, so two instances of
     * one class share the same tag.
     */
    fun addFragment(
        fragment: BaseFragment,
        isReplace: Boolean = false,
        isResetFragment: Boolean = false,
        tag: String = fragment.javaClass.simpleName
    )
    fun addFragmentFromParent(frag: BaseFragment)
    fun changeTab(id: Int)
    fun findListChildFragment(): Fragment?
    fun onBackPress(needShowPrev: Boolean = true)
    fun replaceFragment(frag: BaseFragment, addToBackStack: Boolean, showBottomNav: Boolean)

    fun hideLoading()
    fun showLoading()

    fun isHavePermissionCamera(): Boolean
    fun isHavePermissionLocation(): Boolean
    fun isHavePermissionStorage(): Boolean
    fun requestPermissionUser()
    fun needShowDetailNoti()
    fun needSubscribeFcm()
    fun openAppInPlayStore()
    fun setVersionName(textView: TextView?)
    fun updateAvatar(imgAvatarTherock: Int)
    fun updateAvatarLogin()
    fun updateFcm(userId: String?)
    fun updateLocale()
}
