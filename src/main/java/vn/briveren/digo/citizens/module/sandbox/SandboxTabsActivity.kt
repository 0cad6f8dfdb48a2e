/*
 * Hosts a tabbed screen: onCreate inflates the layout, gives the ViewPager an adapter built from
 * this activity, a fixed number, a fixed id string and the support fragment manager, links the
 * TabLayout to that pager and hides the floating button. It also implements OnMainListener so that
 * fragments expecting a main host can run here. Most callbacks do nothing, and the rest return
 * fixed values or a new toolbar, so navigation, toolbar, loading and permission requests from
 * those fragments have no effect.
 */
package vn.briveren.digo.citizens.module.sandbox

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import java.util.Locale

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.custom.CustomToolBar
import vn.briveren.digo.citizens.module.main.OnMainListener
import vn.briveren.digo.citizens.module.sandbox.ui.main.SectionsPagerAdapterTestPetitionActivities

class SandboxTabsActivity : AppCompatActivity(), OnMainListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById lookups below, because a view missing
        // from it cannot be assigned to their non-null types.
        setContentView(R.layout.activity_sandbox_tabs)
        val sectionsPagerAdapter = SectionsPagerAdapterTestPetitionActivities(this, 2,  "60f52e12133a045decf83bfe", supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(vn.vnptit.egov.td1022.agg.R.id.tabs)
        // Builds one tab per adapter page from the page titles and keeps the selected tab and the
        // pager position in step.
        tabs.setupWithViewPager(viewPager)
        val fab: FloatingActionButton = findViewById(R.id.fab)

        // GONE hides the button and also frees its layout space, unlike INVISIBLE.
        fab.visibility = View.GONE
    }

    override fun getToolBar(): CustomToolBar {
        // Each call builds a new toolbar, so separate callers never share one instance.
        return CustomToolBar(this)
    }

    override fun getLocaleCurrent(): String {
        // Fixed to the language code of Locale.ENGLISH, whatever the device locale is.
        return Locale.ENGLISH.language
    }

    /**
     * Navigation requests from hosted fragments are dropped, so the pager's pages stay as the
     * adapter made them.
     */
    override fun addFragment(
        fragment: BaseFragment,
        isReplace: Boolean,
        isResetFragment: Boolean,
        tag: String
    ) {
    }

    override fun addFragmentFromParent(frag: BaseFragment) {
    }

    override fun changeTab(id: Int) {
    }

    override fun contentBelowToolBar(below: Boolean) {
    }

    override fun findListChildFragment(): Fragment? {
        // Null tells callers there is no child list fragment.
        return null
    }

    override fun getToolBarHeight(): Int {
        // Zero means callers add no offset for a toolbar.
        return 0
    }


    override fun hideLoading() {
    }

    override fun hideToolbar(hide: Boolean) {
    }

    /**
     * Answers true without asking the system, so callers go ahead as if camera access were
     * granted; the location and storage checks below behave the same way.
     */
    override fun isHavePermissionCamera(): Boolean {
        return true
    }

    override fun isHavePermissionLocation(): Boolean {
        return true
    }

    override fun isHavePermissionStorage(): Boolean {
        return true
    }

    override fun needShowDetailNoti() {
    }

    override fun needSubscribeFcm() {
    }

    override fun onBackPress(needShowPrev: Boolean) {
    }

    override fun openAppInPlayStore() {
    }

    override fun replaceFragment(
        frag: BaseFragment,
        addToBackStack: Boolean,
        showBottomNav: Boolean
    ) {
    }

    /**
     * Because the checks above already report access, nothing is requested here.
     */
    override fun requestPermissionUser() {
    }

    override fun setBackgroundToolbar(color: Int) {
    }

    override fun setVersionName(textView: TextView?) {
    }

    override fun showAvatar(show: Boolean) {
    }

    override fun showBackButton(show: Boolean) {
    }

    override fun showBackgroundToolbar(show: Boolean) {
    }

    override fun showBottomNavBar(show: Boolean) {
    }

    override fun showButtonDrawer(show: Boolean) {
    }

    /**
     * Loading indicators are never shown or hidden by this host.
     */
    override fun showLoading() {
    }

    override fun showLogo1022(show: Boolean) {
    }

    override fun showTitleToolbar(title: String?) {
    }

    override fun showToolbar(show: Boolean) {
    }

    override fun updateAvatar(imgAvatarTherock: Int) {
    }

    override fun updateAvatarLogin() {
    }

    override fun updateBackgroundColor(backgroundColorId: Int) {
    }

    override fun updateFcm(userId: String?) {
    }

    /**
     * A locale change is ignored, so getLocaleCurrent keeps returning the English code.
     */
    override fun updateLocale() {
    }


}
