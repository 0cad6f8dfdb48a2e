/*
 * Opens the sandbox tabs activity against a backend that serves one petition's detail. It checks
 * both tab titles and that the processing and detail fragments each load that petition's title.
 * Only the processing tab may show the chuc_vu row, and both tabs load the petition again after
 * the activity is recreated.
 */
package vn.briveren.digo.citizens.module.sandbox

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.allpetition.DetailPetitionFragment
import vn.briveren.digo.citizens.module.detaipetition.ChiTietDangXuLyFragment
import vn.briveren.digo.citizens.module.detaipetition.petitionJson
import vn.briveren.digo.citizens.module.detaipetition.serveDetail
import vn.briveren.digo.citizens.module.main.idleUntil
import vn.briveren.digo.citizens.module.main.startBackend

@RunWith(RobolectricTestRunner::class)
class SandboxTabsActivityTest {
    @Test
    fun showsBothTabsForTheSandboxPetition() {
        val id = "60f52e12133a045decf83bfe"
        val server = startBackend().apply { serveDetail(petitionJson("id" to "\"$id\""), id) }
        val controller = Robolectric.buildActivity(SandboxTabsActivity::class.java).setup()
        val activity = controller.get()
        val tabs = activity.requireViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Đang xử lý", "Chi tiết"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The pager attaches its two fragments asynchronously, so both must exist before they are
        // read.
        idleUntil { activity.supportFragmentManager.fragments.size == 2 }
        val fragments = activity.supportFragmentManager.fragments
        // The lookup is null-safe because a fragment's view may not exist yet.
        val title = { i: Int -> fragments[i].view?.findViewById<TextView>(R.id.tv_pe_detail_title)?.text?.toString() }
        assertEquals(listOf(ChiTietDangXuLyFragment::class.java, DetailPetitionFragment::class.java), fragments.map { it.javaClass })
        idleUntil { title(0) == "Đèn đường hỏng" && title(1) == "Đèn đường hỏng" }

        activity.requireViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val detail = fragments[1].requireView()
        assertEquals(View.GONE, detail.requireViewById<View>(R.id.tv_pe_detail_chuc_vu).visibility)
        assertEquals(View.VISIBLE, fragments[0].requireView().requireViewById<View>(R.id.tv_pe_detail_chuc_vu).visibility)

        // Rotated, both restored tabs show the petition again.
        controller.recreate()
        // Reads from controller.get() because recreate installs a new activity holding the
        // restored fragments.
        val restored = { controller.get().supportFragmentManager.fragments.map { it.view?.findViewById<TextView>(R.id.tv_pe_detail_title)?.text?.toString() } }
        idleUntil { restored() == listOf("Đèn đường hỏng", "Đèn đường hỏng") }
        server.shutdown()
    }
}
