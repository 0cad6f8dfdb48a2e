/*
 * The home screen. setUpUI writes the officer line from the app-wide user and agency. setUpEvent
 * wires three tiles, and each tile pushes a new fragment through the main listener, guarded
 * against repeated taps within one second.
 */
package vn.briveren.digo.citizens.module.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.helper.setSafeOnClickListener
import vn.briveren.digo.citizens.module.processed_petition.ProcessedPetitionListFragment
import vn.briveren.digo.citizens.module.statistic.StatisticByTagFragment
import vn.briveren.digo.citizens.module.waitingreceive.WaitingReceiveFragment

class HomeFragment : BaseFragment() {
    companion object {
        private const val KEY_FILTER_CENTER = "key_filter_center"

        /**
         * Stores the flag in the arguments under KEY_FILTER_CENTER.
         */
        fun getInstance(isFilterCenter: Boolean): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = Bundle().apply { putBoolean(KEY_FILTER_CENTER, isFilterCenter) }
            return fragment
        }
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_home

    override fun needShowTitleToolBar(): String = getString(R.string.app_name)

    /**
     * The home screen shows no back button.
     */
    override fun needShowBackButton(): Boolean = false

    override fun setUpUI(view: View) {
        val app = CitizensApp.instance
        // Null parts are dropped before joining. Name A with no agency gives "A", both parts give
        // "A - B", and both null leave the text empty.
        view.findViewById<TextView>(R.id.home_officer).text =
            listOfNotNull(app.infoUser?.fullname, app.exp?.agency?.name).joinToString(" - ")
    }

    override fun setUpEvent() {
        val view = requireView()
        // The safe listener keeps a fast double tap from pushing the same screen twice.
        view.findViewById<View>(R.id.home_waiting_receive).setSafeOnClickListener {
            mMainListener?.addFragment(WaitingReceiveFragment())
        }
        view.findViewById<View>(R.id.home_processed).setSafeOnClickListener {
            mMainListener?.addFragment(ProcessedPetitionListFragment())
        }
        view.findViewById<View>(R.id.home_statistic).setSafeOnClickListener {
            mMainListener?.addFragment(StatisticByTagFragment.getInstance("", getString(R.string.fr_home_statistic)))
        }
    }
}
