/*
 * Checks MainActivity's start-up against startBackend. After a successful start, CitizensApp holds
 * the deployment config, the user and the primary experience, the three requests arrive in a fixed
 * order, and home shows the officer line, its entries, the app title and no loading view. When the
 * config request fails, home still appears, no user is stored and a dialog is shown.
 */
package vn.briveren.digo.citizens.module.main

import android.view.View
import android.widget.TextView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.dashboard.HomeFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * Each test assigns the server first thing, and tearDown shuts it down.
     */
    private lateinit var server: MockWebServer

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsHomeAfterLoadingConfigOfficerAndExperience() {
        server = startBackend()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findListChildFragment() is HomeFragment }

        val app = CitizensApp.instance
        // Both values come from the config JSON in startBackend, where resultOption is 1 and
        // anonymousPetitionInfoShowed is true.
        assertEquals(1, app.configDeploy!!.configuration.petition!!.resultOption)
        assertTrue(app.getIsShowAnonymousReporter())
        assertEquals("u1", app.infoUser!!.id)
        // a1 is the experience marked primary. It is the second entry in the response, not the
        // first.
        assertEquals("a1", app.exp!!.agency!!.id)
        // takeRequest returns requests in arrival order. The experience path uses the id returned
        // by /--me, so it can only come after that call.
        val paths = List(3) { server.takeRequest().path }
        assertEquals(listOf("/sy/app-deploy/--config", "/hu/user/--me", "/hu/user/u1/experience"), paths)

        val home = activity.findListChildFragment()!!.requireView()
        // The officer line is the user's fullname, " - ", and the primary agency's name.
        assertEquals("Nguyễn Văn An - Sở Thông tin", home.findViewById<TextView>(R.id.home_officer).text.toString())
        for (id in listOf(R.id.home_waiting_receive, R.id.home_processed, R.id.home_statistic)) {
            assertEquals(View.VISIBLE, home.findViewById<View>(id).visibility)
        }
        assertEquals(activity.getString(R.string.app_name), activity.getToolBar().tvTitle.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_loading).visibility)
    }

    @Test
    fun failedLoadStillShowsHomeWithAPopup() {
        // failConfig gives the config request a 500 while the other routes still answer normally.
        server = startBackend(failConfig = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findListChildFragment() is HomeFragment }

        assertNull(CitizensApp.instance.infoUser)
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
