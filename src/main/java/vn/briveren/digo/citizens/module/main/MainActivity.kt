/*
 * Hosts one fragment container below a custom toolbar and carries out the OnMainListener calls
 * that fragments make for navigation, toolbar changes, the loading overlay and permissions. On a
 * fresh start it shows the overlay, loads the session through CitizensApp, then resets navigation
 * to a HomeFragment and adds a notice if the load failed. All navigation goes through
 * supportFragmentManager on R.id.main_container, and after every back-stack change the fragment
 * then in the container reapplies its toolbar. Toolbar visibility, the background flag and the
 * below flag together set the container's top margin.
 */
package vn.briveren.digo.citizens.module.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.Disposable
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.custom.CustomToolBar
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.utils.DialogUtils
import java.util.Locale

class MainActivity : AppCompatActivity(), OnMainListener {
    private lateinit var toolbar: CustomToolBar
    private lateinit var container: View
    private lateinit var loading: View
    /**
     * Together with toolbarBackground, this decides in updateContentTop whether the content is
     * pushed below the toolbar; both start true.
     */
    private var below = true
    private var toolbarBackground = true
    /**
     * Kept so that onDestroy can dispose the session load started in onCreate.
     */
    private var sessionLoad: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.main_toolbar)
        container = findViewById(R.id.main_container)
        loading = findViewById(R.id.main_loading)
        // The toolbar's back button and the system back key both go through onBackPress.
        toolbar.btnBack.setOnClickListener { onBackPress() }
        supportFragmentManager.addOnBackStackChangedListener {
            (findListChildFragment() as? BaseFragment)?.applyToolBar()
        }
        // Skipped on recreation, where the fragment manager restores the fragments itself, so the
        // session loads once per fresh start.
        if (savedInstanceState == null) {
            showLoading()
            sessionLoad = CitizensApp.instance.loadSession { error ->
                hideLoading()
                // Reset mode clears any back stack, so pressing back on the home screen finishes
                // the activity.
                addFragment(HomeFragment.getInstance(isFilterCenter = false), isResetFragment = true)
                if (error != null) {
                    DialogUtils.showPopup(this, getString(R.string.core_notice), getString(R.string.core_load_session_failed),
                        getString(R.string.core_close)) {}
                }
            }
        }
    }

    override fun onDestroy() {
        sessionLoad?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        onBackPress()
    }

    override fun addFragment(fragment: BaseFragment, isReplace: Boolean, isResetFragment: Boolean, tag: String) {
        val fm = supportFragmentManager
        if (isResetFragment) {
            // Pops every entry synchronously before the replace, and the new fragment is not put
            // on the back stack, so it becomes the root.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            fm.beginTransaction().replace(R.id.main_container, fragment, tag).commit()
            return
        }
        val current = findListChildFragment()
        val transaction = fm.beginTransaction()
        // Replaces when asked or when the container is empty. Otherwise the current fragment is
        // only hidden and keeps its view, and popping the entry named by tag undoes both steps.
        if (isReplace || current == null) transaction.replace(R.id.main_container, fragment, tag)
        else transaction.hide(current).add(R.id.main_container, fragment, tag)
        transaction.addToBackStack(tag).commit()
    }

    override fun addFragmentFromParent(frag: BaseFragment) {
        addFragment(frag)
    }

    override fun replaceFragment(frag: BaseFragment, addToBackStack: Boolean, showBottomNav: Boolean) {
        // Unlike addFragment, this sets no fragment tag and gives the back-stack entry no name.
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.main_container, frag)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackPress(needShowPrev: Boolean) {
        (findListChildFragment() as? BaseFragment)?.hideKeyboard()
        // Clears any overlay left by the screen being left. popBackStack runs asynchronously, and
        // when the stack is empty the activity finishes.
        hideLoading()
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    override fun findListChildFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    override fun changeTab(id: Int) {}

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun getToolBar(): CustomToolBar = toolbar

    override fun getToolBarHeight(): Int = toolbar.height

    override fun getLocaleCurrent(): String = Locale.getDefault().language

    override fun showToolbar(show: Boolean) {
        toolbar.visibility = if (show) View.VISIBLE else View.GONE
        updateContentTop()
    }

    override fun hideToolbar(hide: Boolean) = showToolbar(!hide)

    /** A toolbar without background may lie over the content; one with a background never does. */
    override fun contentBelowToolBar(below: Boolean) {
        this.below = below
        updateContentTop()
    }

    override fun showBackgroundToolbar(show: Boolean) {
        toolbarBackground = show
        toolbar.showBackground(show)
        updateContentTop()
    }

    private fun updateContentTop() {
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        val visible = toolbar.visibility == View.VISIBLE
        // The margin equals the toolbar dimension only when the toolbar is visible and either
        // below or a background is set. Example: visible, below false and no background give 0, so
        // the content runs under a see-through toolbar. A hidden toolbar always gives 0.
        params.topMargin = if (visible && (below || toolbarBackground)) resources.getDimensionPixelSize(R.dimen.core_toolbar_height) else 0
        container.layoutParams = params
    }

    override fun setBackgroundToolbar(color: Int) {
        // Only colours the toolbar; unlike showBackgroundToolbar, it leaves toolbarBackground and
        // the margin untouched.
        toolbar.setBackgroundColor(color)
    }

    override fun showTitleToolbar(title: String?) {
        toolbar.setTitle(title)
    }

    override fun showBackButton(show: Boolean) {
        toolbar.btnBack.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun updateBackgroundColor(backgroundColorId: Int) {
        container.setBackgroundColor(ContextCompat.getColor(this, backgroundColorId))
    }

    override fun showAvatar(show: Boolean) {}

    override fun showBottomNavBar(show: Boolean) {}

    override fun showButtonDrawer(show: Boolean) {}

    override fun showLogo1022(show: Boolean) {}

    override fun isHavePermissionCamera(): Boolean = granted(Manifest.permission.CAMERA)

    override fun isHavePermissionLocation(): Boolean = granted(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun isHavePermissionStorage(): Boolean = granted(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks only for camera and storage, with request code 1. Location is never requested here, and
     * results are not handled, so callers re-check with the isHavePermission methods.
     */
    override fun requestPermissionUser() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 1
        )
    }

    override fun setVersionName(textView: TextView?) {
        textView?.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun needShowDetailNoti() {}

    override fun needSubscribeFcm() {}

    override fun openAppInPlayStore() {}

    override fun updateAvatar(imgAvatarTherock: Int) {}

    override fun updateAvatarLogin() {}

    override fun updateFcm(userId: String?) {}

    override fun updateLocale() {}
}
