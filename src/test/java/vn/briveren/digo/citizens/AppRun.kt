/*
 * Drives the whole app in Robolectric and prints each screen's visible text, so a person can read
 * the screens as plain lines of output. It opens MainActivity and waits until HomeFragment shows
 * and the experience data has loaded. It then opens each home entry in turn, prints that screen
 * and goes back. Last, it opens SandboxTabsActivity on its own and prints it. Every wait goes
 * through idleUntil, which pumps the main looper so that network results posted from background
 * threads reach the views.
 */
package vn.briveren.digo.citizens

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.module.main.MainActivity
import vn.briveren.digo.citizens.module.main.idleUntil
import vn.briveren.digo.citizens.module.sandbox.SandboxTabsActivity

/** The README's start command: the app under Robolectric against the running back-end stand-in (not part of `mvn test`). */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        // setup() takes the activity through create, start and resume, so the first fragment
        // transaction is already queued.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findListChildFragment() is HomeFragment && CitizensApp.instance.exp != null }
        print("Home", activity.window.decorView)
        // The loop needs home to be on top again at the start of each pass, because it looks up
        // each entry view in the top fragment's view.
        for (entry in listOf(R.id.home_waiting_receive, R.id.home_processed, R.id.home_statistic)) {
            activity.findListChildFragment()!!.requireView().findViewById<View>(entry).performClick()
            settle()
            print(activity.findListChildFragment()!!.javaClass.simpleName, activity.window.decorView)
            // The wait after going back makes the next pass find its entry on the home view, not
            // on the screen just closed.
            activity.onBackPressed()
            idleUntil { activity.findListChildFragment() is HomeFragment }
        }
        val sandbox = Robolectric.buildActivity(SandboxTabsActivity::class.java).setup().get()
        settle()
        print("SandboxTabsActivity", sandbox.window.decorView)
    }

    /**
     * Keeps pumping the main looper for about 3 s of wall-clock time so a screen's requests can
     * finish. It stays under idleUntil's 10 s limit, so it never hits the timeout.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 3000
        idleUntil { System.currentTimeMillis() > end }
    }

    private fun print(title: String, root: View) {
        println("==== $title")
        fun walk(v: View, depth: Int) {
            // Returning here on a view that is not VISIBLE also skips its whole subtree, so text
            // inside a hidden container is never printed.
            if (v.visibility != View.VISIBLE) return
            // Each non-blank text is indented two spaces per depth level, and its newlines become
            // spaces so it stays on one output line.
            if (v is TextView && v.text.isNotBlank()) println("  ".repeat(depth) + v.text.toString().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(root, 0)
    }
}
