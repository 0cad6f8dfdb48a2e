/*
 * Exercises the processed-petition list screen under Robolectric against the shared test backend.
 * setUp answers the processed search, agency and tag routes with fixed JSON and records every
 * search URL. The search serves 11 entries over two pages, ten on page 0 and one on any other
 * page, and an empty result for keyword "none". Tests drive the screen through taps, spinner
 * choices and setDate, then check the recorded URLs and the views. One test checks
 * PetitionFilterControllerProcessed's query map on its own.
 */
package vn.briveren.digo.citizens.module.processed_petition

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rey.material.widget.Spinner
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.module.detaipetition.ChiTietDaXuLyFragment
import vn.briveren.digo.citizens.module.main.MainActivity
import vn.briveren.digo.citizens.module.main.idleUntil
import vn.briveren.digo.citizens.module.main.startBackend
import vn.briveren.digo.citizens.module.newpetition.PetitionFilterControllerProcessed
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ProcessedPetitionListFragmentTest {
    private lateinit var server: MockWebServer
    /**
     * Copy-on-write because the server's dispatcher threads append while the test thread reads and
     * indexes the list.
     */
    private val searches = CopyOnWriteArrayList<HttpUrl>()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Entry n has id pN and current task tN, so the row at position 1 (entry 2) must open with p2
     * and t2.
     */
    private fun entry(n: Int) =
        """{"id":"p$n","code":"PA-$n","title":"Phản ánh $n","createdDate":"2021-07-19T08:00:00.000+0700",
        "statusDescription":"Đã hoàn thành","agency":{"id":"a1","name":"Sở"},"currentTask":[{"id":"t$n"}]}"""

    @Before
    fun setUp() {
        server = startBackend()
        val start = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when (url.encodedPath) {
                    "/pe/petition/--processed" -> {
                        // Every processed search is recorded before it is answered, empty results
                        // included.
                        searches += url
                        // Keyword "none" is checked before the page; page 0 reports last false, so
                        // paging may go on, and any other page reports last true, which stops it.
                        when {
                            url.queryParameter("keyword") == "none" -> json("""{"content":[],"totalElements":0,"first":true,"last":true}""")
                            url.queryParameter("page") == "0" ->
                                json("""{"content":[${(1..10).joinToString { entry(it) }}],"totalElements":11,"first":true,"last":false}""")
                            else -> json("""{"content":[${entry(11)}],"totalElements":11,"first":false,"last":true}""")
                        }
                    }
                    "/ba/agency", "/ba/tag/--by-category-id" ->
                        json("""{"content":[{"id":"x1","name":"Một"},{"id":"x2","name":"Hai"}],"totalElements":2,"first":true,"last":true}""")
                    else -> start.dispatch(request)
                }
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listFromHomeSearchesPagesAndOpensADetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findListChildFragment() is HomeFragment }
        activity.findListChildFragment()!!.requireView().findViewById<View>(R.id.home_processed).performClick()
        idleUntil { searches.size == 1 && activity.findListChildFragment() is ProcessedPetitionListFragment }
        val fragment = activity.findListChildFragment() as ProcessedPetitionListFragment
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rcvListALLPetition)
        // The area spinner must reach three entries, though only two agencies are served.
        idleUntil { list.adapter!!.itemCount == 10 && view.findViewById<Spinner>(R.id.spn_filter_diaban).adapter?.count == 3 }
        assertEquals("0", searches[0].queryParameter("page"))
        assertEquals("createdDate,desc", searches[0].queryParameter("sort"))
        assertEquals("Tổng số: 11 phản ánh", view.findViewById<TextView>(R.id.tv_total).text.toString())

        // The first call fetches the 11th entry; the second runs no search after the last page, so
        // searches stays at 2.
        fragment.getVm().loadNextPage()
        idleUntil { list.adapter!!.itemCount == 11 }
        fragment.getVm().loadNextPage()
        assertEquals(2, searches.size)

        // Status position 2, both dates and the sort toggle lead to a third search, whose URL
        // carries status 3, ascending sort and the from-date as the start of its day in +0700.
        view.findViewById<Spinner>(R.id.spn_filter_trangthai).setSelection(2)
        fragment.setDate(true, 1626566400000L)
        fragment.setDate(false, 1626652800000L)
        view.findViewById<View>(R.id.iv_sort).performClick()
        idleUntil { searches.size == 3 }
        assertEquals("createdDate,asc", searches[2].queryParameter("sort"))
        assertEquals("3", searches[2].queryParameter("status"))
        assertEquals("2021-07-18T00:00:00.000+0700", searches[2].queryParameter("start-date"))

        view.findViewById<TextView>(R.id.edt_keyword).text = "none"
        view.findViewById<View>(R.id.btn_search).performClick()
        idleUntil { view.findViewById<View>(R.id.ln_notfound).visibility == View.VISIBLE }
        assertEquals("none", searches[3].queryParameter("keyword"))

        view.findViewById<TextView>(R.id.edt_keyword).text = ""
        view.findViewById<View>(R.id.btn_search).performClick()
        idleUntil { list.adapter!!.itemCount == 10 }
        // Measuring and laying out give the RecyclerView real bounds, so it binds view holders
        // before the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { activity.findListChildFragment() is ChiTietDaXuLyFragment }
        val args = activity.findListChildFragment()!!.requireArguments()
        assertEquals("p2", args.getString("key_petition_id"))
        assertEquals("t2", args.getString("current_task_id"))

        // Back pops the detail; the list fragment gets a new view object yet keeps status position
        // 2, and the next page-0 search still sends status 3.
        activity.onBackPress()
        idleUntil { fragment.view.let { it != null && it !== view } }
        assertEquals(2, fragment.requireView().findViewById<Spinner>(R.id.spn_filter_trangthai).selectedItemPosition)
        val before = searches.size
        fragment.requireView().findViewById<View>(R.id.btn_search).performClick()
        idleUntil { searches.drop(before).any { it.queryParameter("page") == "0" } }
        assertEquals("3", searches.drop(before).first { it.queryParameter("page") == "0" }.queryParameter("status"))
    }

    @Test
    fun fromDateAfterToDateShowsTheErrorAndRunsNoSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findListChildFragment() is HomeFragment }
        val fragment = ProcessedPetitionListFragment()
        activity.addFragment(fragment)
        idleUntil { searches.size == 1 && fragment.getVm().dataLoading.value != true }
        // The from timestamp is 86,400,000 ms (one day) after the to timestamp, so the error shows
        // at once.
        fragment.setDate(true, 1626652800000L)
        fragment.setDate(false, 1626566400000L)
        val error = fragment.requireView().findViewById<View>(R.id.err_msg)
        assertEquals(View.VISIBLE, error.visibility)
        fragment.requireView().findViewById<View>(R.id.btn_search).performClick()
        // The search click is refused: no loading state starts and no URL is recorded.
        assertNotEquals(true, fragment.getVm().dataLoading.value)
        assertEquals(1, searches.size)
        // Setting the to-date equal to the from-date makes the range valid and hides the error.
        fragment.setDate(false, 1626652800000L)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun filterControllerQuery() {
        val controller = PetitionFilterControllerProcessed(ProcessedPetitionListFragment())
        controller.select("status", "3")
        controller.select("tag-id", "x1")
        // Selecting null for a key removes it, so the map has no tag-id.
        controller.select("tag-id", null)
        // The keyword is trimmed, true gives ascending sort, and the dates span whole days,
        // 00:00:00.000 to 23:59:59.999 in +0700.
        val query = controller.query(" đèn ", 1626566400000L, 1626652800000L, true)
        assertEquals(
            mapOf(
                "status" to "3", "keyword" to "đèn", "sort" to "createdDate,asc",
                "start-date" to "2021-07-18T00:00:00.000+0700", "end-date" to "2021-07-19T23:59:59.999+0700"
            ), query
        )
    }
}
