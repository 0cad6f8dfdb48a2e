/*
 * Tests the statistics-by-tag screen opened from the home screen, against a private MockWebServer
 * whose URL becomes Constant.domainBase. The dispatcher records every path and serves a user, one
 * category, per-tag icon ids, icon bytes and one of two statistic results, chosen by whether
 * tag-id=c1 is in the query. Tests read the totals, the grid or table rows and the icons, drive
 * the category and chart popups and the date fields, and check the recorded statistic queries.
 * Grid and table taps are checked by swapping in adapters built around a test listener.
 */
package vn.briveren.digo.citizens.module.statistic

import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.android.synthetic.main.fragment_statistic_content_by_tag.*
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.DataListStatisticByTagGridAdapter
import vn.briveren.digo.citizens.adapter.DataListStatisticByTagTableAdapter
import vn.briveren.digo.citizens.model.statistic.Detail
import vn.briveren.digo.citizens.module.main.waitFor
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.module.main.MainActivity
import vn.briveren.digo.citizens.module.statistic.viewmodel.StatisticViewModel
import java.time.Duration
import java.util.Base64
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class StatisticByTagFragmentTest {
    /**
     * Base64 text whose decoded bytes are the body of every /fi/file/ response.
     */
    private val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    private val server = MockWebServer()
    /**
     * Synchronized because the server's threads add paths while the test thread filters them.
     */
    private val paths: MutableList<String> = Collections.synchronizedList(ArrayList())

    private fun detail(tag: String, name: String, counts: String, total: Int) =
        """{"tag":{"id":"$tag"},"tagName":"$name","total":$total,"status":$counts}"""

    /**
     * Six petitions with statuses 1, 2, 2, 1, split into tag t1 with 4 and tag t2 with 2.
     */
    private val all = """{"total":6,"status":{"waitingReception":1,"inprogress":2,"completed":2,"canceled":1},"detail":[""" +
        detail("t1", "Môi trường", """{"waitingReception":1,"inprogress":1,"completed":1,"canceled":1}""", 4) + "," +
        detail("t2", "Giao thông", """{"waitingReception":0,"inprogress":1,"completed":1,"canceled":0}""", 2) + "]}"
    /**
     * The result for category c1: a single tag t1 with 3 petitions waiting.
     */
    private val oneCategory = """{"total":3,"status":{"waitingReception":3,"inprogress":0,"completed":0,"canceled":0},"detail":[""" +
        detail("t1", "Môi trường", """{"waitingReception":3,"inprogress":0,"completed":0,"canceled":0}""", 3) + "]}"

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths.add(path)
                // Prefix order matters: --me must come before the general /hu/user/ route and
                // --by-category-id before /ba/tag/. A tag lookup answers iconId icon-<last
                // segment>, so /ba/tag/t1 leads to a /fi/file/icon-t1 request.
                val body = when {
                    path.startsWith("/hu/user/--me") -> """{"id":"u1","fullname":"Cán bộ"}"""
                    path.startsWith("/hu/user/") -> "[]"
                    path.startsWith("/ba/tag/--by-category-id") -> """{"content":[{"id":"c1","name":"Môi trường"}]}"""
                    path.startsWith("/ba/tag/") -> """{"id":"x","iconId":"icon-${path.substringAfterLast('/')}"}"""
                    path.startsWith("/pe/petition/--statistic-by-tag") -> if ("tag-id=c1" in path) oneCategory else all
                    // Returns early so that the file bytes skip the JSON content type.
                    path.startsWith("/fi/file/") -> return MockResponse().setBody(Buffer().write(Base64.getDecoder().decode(png)))
                    else -> "{}"
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        // The server is started and its URL stored in setUp, before any test builds MainActivity.
        server.start()
        Constant.domainBase = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun statisticRequests() = paths.filter { it.startsWith("/pe/petition/--statistic-by-tag") }

    /** From the home screen's statistics entry, as the app opens it. */
    private fun openStatistics(): StatisticByTagFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.home_statistic) != null }
        activity.findViewById<View>(R.id.home_statistic)!!.performClick()
        lateinit var fragment: StatisticByTagFragment
        // The fragment is captured inside the wait, which ends only once tv_tc has text, so the
        // first result is bound.
        waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.main_container) as? StatisticByTagFragment)
                ?.also { fragment = it }?.view?.findViewById<android.widget.TextView>(R.id.tv_tc)?.text?.isNotEmpty() == true
        }
        return fragment
    }

    private val tapped = mutableListOf<String>()
    /**
     * Implements both adapters' listener interfaces, so one object records tag ids tapped in the
     * grid or the table.
     */
    private val listener = object : DataListStatisticByTagGridAdapter.OnItemListener, DataListStatisticByTagTableAdapter.OnItemListener {
        override fun onItemClick(detail: Detail) { tapped += detail.tag.id }
    }

    /** Shows [list] through [adapter] (built with [listener]) and taps its row [position]. */
    private fun tapRow(list: RecyclerView, adapter: RecyclerView.Adapter<*>, position: Int) {
        // Swapping in an adapter built around listener makes the tap land in tapped.
        list.adapter = adapter
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun pickInPopup(position: Int) {
        // Idling first lets the popup show before latestPopupWindow is read.
        shadowOf(getMainLooper()).idle()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, position, 0)
    }

    @Test
    fun showsTotalsAndOneGridRowPerTagWithItsIcon() {
        val fragment = openStatistics()

        // Waiting, in progress, completed, canceled and total, as in the all result: 1, 2, 2, 1,
        // 6.
        assertEquals(listOf("1", "2", "2", "1", "6"),
            listOf(fragment.tv_ctn, fragment.tv_dxl, fragment.tv_ht, fragment.tv_htn, fragment.tv_tc).map { it.text.toString() })
        assertEquals(View.GONE, fragment.cv_table.visibility)
        // One grid row per detail entry, so two.
        assertEquals(2, fragment.rev_tk_by_tag_grid.adapter!!.itemCount)
        assertEquals(fragment.getString(R.string.fr_home_statistic), (fragment.requireActivity() as MainActivity).getToolBar().tvTitle.text.toString())
        waitFor {
            (0..1).all { fragment.rev_tk_by_tag_grid.findViewHolderForAdapterPosition(it)?.itemView
                ?.findViewById<ImageView>(R.id.img_detail)?.drawable is BitmapDrawable }
        }
        // Each tag's iconId is fetched as /fi/file/icon-<tag id>.
        assertTrue("/fi/file/icon-t1" in paths && "/fi/file/icon-t2" in paths)

        tapRow(fragment.rev_tk_by_tag_grid, DataListStatisticByTagGridAdapter(fragment.requireActivity(), listener, fragment.dataStatis), 1)
        assertEquals(listOf("t2"), tapped)
    }

    @Test
    fun searchSendsCategoryAndWholeDaysAndShowsTableChart() {
        val fragment = openStatistics()
        val viewModel = ViewModelProvider(fragment).get(StatisticViewModel::class.java)
        waitFor { viewModel.listCategoryById.value != null }

        // Popup item 0 is c1, the only category served; chart item 1 switches to the table view
        // asserted below.
        fragment.btn_tk_category.performClick()
        pickInPopup(0)
        fragment.btn_tk_chart.performClick()
        pickInPopup(1)
        // Times of day are dropped: the query sends 00:00:00.000 for the start and 23:59:59.000
        // for the end, with + encoded as %2B.
        viewModel.setFromDate("2026-03-01T10:20:00.000+0700")
        viewModel.setToDate("2026-03-05T08:00:00.000+0700")
        fragment.btn_tk_search.performClick()
        // A waiting count of 3 is oneCategory's, which shows the c1 result is bound.
        waitFor { fragment.tv_total_ctn.text.toString() == "3" }

        val query = statisticRequests().last()
        assertTrue(query, "tag-id=c1" in query)
        assertTrue(query, "start-date=2026-03-01T00:00:00.000%2B0700" in query)
        assertTrue(query, "end-date=2026-03-05T23:59:59.000%2B0700" in query)
        assertEquals(View.VISIBLE, fragment.cv_table.visibility)
        assertEquals(View.GONE, fragment.rev_tk_by_tag_grid.visibility)
        assertEquals(1, fragment.rev_tk_by_tag_table.adapter!!.itemCount)
        // The icons are those of this result alone, not also those of the first one.
        waitFor { viewModel.dataLoading.value == false }
        assertEquals(listOf("icon-t1"), viewModel.data.value)

        tapRow(fragment.rev_tk_by_tag_table, DataListStatisticByTagTableAdapter(fragment.requireActivity(), listener, fragment.dataStatis), 0)
        assertEquals(listOf("t1"), tapped)
    }

    @Test
    fun fromDateAfterToDateShowsErrorAndBlocksSearch() {
        val fragment = openStatistics()
        // The to-date is set before the picker's preselected day, which the test expects to be
        // later.
        ViewModelProvider(fragment).get(StatisticViewModel::class.java).setToDate("2020-01-01T00:00:00.000+0700")

        fragment.fr_tk_edt_from_date.performClick()
        shadowOf(getMainLooper()).idle()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        // Confirming the preselected day as the from-date makes it later than the to-date, so the
        // field shows the error.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("Ngày bắt đầu phải trước ngày kết thúc", fragment.etFromDateLayout.error)

        val sent = statisticRequests().size
        fragment.btn_tk_search.performClick()
        // Running the looper for 500 ms gives a delayed request or toast time to happen before
        // counting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(fragment.getString(R.string.fr_statistic_tkttxlpa_err_date), ShadowToast.getTextOfLatestToast())
        // An unchanged count of statistic requests shows the search was blocked.
        assertEquals(sent, statisticRequests().size)
    }
}
