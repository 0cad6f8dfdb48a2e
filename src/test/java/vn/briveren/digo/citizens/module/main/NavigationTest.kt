/*
 * Checks MainActivity's fragment stack with a small ScreenFragment that records its setup hooks
 * and takes its title from its arguments. One test walks through add, replace, toolbar back,
 * onBackPress and a reset that empties the back stack, checking the hidden state, the toolbar
 * title and the back button at each step. The other opens each home entry and returns. Every test
 * starts with a fresh backend and activity, and idle() must run after each transaction before
 * anything is checked.
 */
package vn.briveren.digo.citizens.module.main

import android.os.Bundle
import android.os.Looper
import android.view.View
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.module.processed_petition.ProcessedPetitionListFragment
import vn.briveren.digo.citizens.module.statistic.StatisticByTagFragment
import vn.briveren.digo.citizens.module.waitingreceive.WaitingReceiveFragment

/**
 * Reuses the fragment_home layout so that only the BaseFragment behaviour is being tested.
 */
class ScreenFragment : BaseFragment() {
    val calls = mutableListOf<String>()
    override fun getRootLayoutId() = R.layout.fragment_home
    /**
     * requireArguments throws when the fragment was not built through of(), so of() is the only
     * way to create it.
     */
    override fun needShowTitleToolBar(): String = requireArguments().getString("title")!!
    override fun setUpViewModel() { calls += "viewModel" }
    override fun setUpUI(view: View) { calls += "ui" }
    override fun setUpEvent() { calls += "event" }

    companion object {
        fun of(title: String) = ScreenFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }
}

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findListChildFragment() is HomeFragment }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Runs only the tasks already due on the main looper and does not move its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun title() = activity.getToolBar().tvTitle.text.toString()

    @Test
    fun addReplaceBackAndReset() {
        val home = activity.findListChildFragment()!!
        val a = ScreenFragment.of("A")
        activity.addFragment(a)
        idle()
        // The setup hooks run in this order: view model, then UI, then events.
        assertEquals(listOf("viewModel", "ui", "event"), a.calls)
        assertTrue(home.isHidden)
        assertEquals("A", title())
        assertEquals(View.VISIBLE, activity.getToolBar().btnBack.visibility)

        // A replace takes A out of the manager, but the replace goes on the back stack, so going
        // back further down brings A back.
        activity.addFragment(ScreenFragment.of("B"), isReplace = true)
        idle()
        assertFalse(a.isAdded)
        assertEquals("B", title())

        activity.getToolBar().btnBack.performClick()
        idle()
        assertEquals(a, activity.findListChildFragment())
        assertEquals("A", title())

        activity.onBackPress()
        idle()
        assertEquals(home, activity.findListChildFragment())
        assertFalse(home.isHidden)
        assertEquals(activity.getString(R.string.app_name), title())
        // On home the back button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.getToolBar().btnBack.visibility)

        activity.addFragment(ScreenFragment.of("C"))
        activity.addFragment(ScreenFragment.of("D"))
        idle()
        // isResetFragment leaves the new home with an empty back stack, so C and D are dropped.
        activity.addFragment(HomeFragment.getInstance(isFilterCenter = true), isReplace = false, isResetFragment = true)
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.findListChildFragment() is HomeFragment)

        // With nothing left on the back stack, going back finishes the activity.
        activity.onBackPress()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeEntriesOpenTheirScreens() {
        val entries = mapOf(
            R.id.home_waiting_receive to WaitingReceiveFragment::class.java,
            R.id.home_processed to ProcessedPetitionListFragment::class.java,
            R.id.home_statistic to StatisticByTagFragment::class.java
        )
        for ((id, screen) in entries) {
            activity.findListChildFragment()!!.requireView().findViewById<View>(id).performClick()
            idle()
            // The classes are compared exactly, so a subclass would not pass.
            assertEquals(screen, activity.findListChildFragment()!!.javaClass)
            activity.onBackPress()
            idle()
            assertTrue(activity.findListChildFragment() is HomeFragment)
        }
    }
}
