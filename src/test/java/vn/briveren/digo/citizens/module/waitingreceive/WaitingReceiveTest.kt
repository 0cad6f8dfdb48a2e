/*
 * Runs Robolectric tests that drive the waiting-reception screens of MainActivity against a
 * MockWebServer. setUp wraps the dispatcher from startBackend, so each request is logged into
 * requests and then answered by answer() when it knows the method and path; any other request goes
 * to that original dispatcher. The tests click views and wait with waitFor or by idling the main
 * looper. They then check the logged request lines through sent() and the state of the views. The
 * shared state is the petitions list, which a cancel shrinks, the listFailures counter and the
 * request log; the answer to a plain PUT of p0 reads the log, so every request is logged before it
 * is answered.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.MaterialDatePicker
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.main.waitFor
import vn.briveren.digo.citizens.module.ImageFullscreenFragment
import vn.briveren.digo.citizens.module.main.MainActivity
import vn.briveren.digo.citizens.module.main.startBackend
import vn.briveren.digo.citizens.module.waitingreceive.viewmodel.UpdatePetitionViewModel
import vn.briveren.digo.citizens.module.waitingreceive.viewmodel.WaitingReceiveViewModel
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WaitingReceiveTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Each entry is the method, the path with its query and the body, joined by single spaces. It
     * is a copy-on-write list, so server threads can add to it while the test reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Eleven ids, p0 to p10, so the list endpoint serves ten rows on page 0 and one on page 1.
     * Cancelling p0 removes it here, so every later page shifts by one.
     */
    private val petitions = (0..10).map { "p$it" }.toMutableList()
    /**
     * Counts the list requests that answer() should leave unanswered. Each list request decrements
     * it, so a value of 2 sends the next two to the backend's own dispatcher.
     */
    private var listFailures = 0

    /**
     * Builds one list row as JSON. Only p0 has an attachment, f0 in group 1, which the thumbnail
     * test opens.
     */
    private fun entry(id: String) = """{"id":"$id","code":"PA-$id","title":"Phản ánh $id","createdDate":"2026-03-01T08:00:00.000+0700",
        "reporter":{"fullname":"Người $id","phone":"0900000000"},"tag":{"id":"c1","name":"Giao thông"},
        "takePlaceAt":{"fullAddress":"Hà Nội"},"file":[${if (id == "p0") """{"id":"f0","name":"a.jpg","group":[1]}""" else ""}]}"""

    /**
     * Returns the canned JSON for a request, keyed on the method plus the encoded path without its
     * query, or null to pass the request to the original dispatcher.
     */
    private fun answer(r: RecordedRequest): String? {
        val url = r.requestUrl!!
        // A missing page parameter means page 0. For the list, page 0 returns p0..p9 with last =
        // (10 >= 11) = false, and page 1 returns p10 with last = (20 >= 11) = true.
        val page = url.queryParameter("page")?.toInt() ?: 0
        // The tag endpoint is empty after page 0. Places chain by parent-id: no parent gives the
        // province, hn gives its district and any other id gives the ward. For the plain PUT of
        // p0, the log already holds the current request, so the first save gets null and the
        // second gets {}.
        return when (r.method + " " + url.encodedPath) {
            "GET /pe/petition/--waiting-reception" -> if (listFailures-- > 0) null else petitions.drop(page * 10).take(10).joinToString(",", "[", "]") { entry(it) }
                .let { """{"content":$it,"first":${page == 0},"last":${(page + 1) * 10 >= petitions.size}}""" }
            "GET /ba/tag/--by-category-id" -> if (page > 0) """{"content":[]}""" else """{"content":[{"id":"c1","name":"Giao thông"},{"id":"c2","name":"Môi trường"}]}"""
            "GET /ba/place" -> when (url.queryParameter("parent-id")) { null -> """[{"id":"hn","name":"Hà Nội"}]"""; "hn" -> """[{"id":"bd","name":"Ba Đình"}]"""; else -> """[{"id":"px","name":"Phúc Xá"}]""" }
            "GET /ba/agency/--by-ancestor" -> """{"content":[{"id":"a1","name":"Sở Thông tin"}]}"""
            "GET /bp/procedure/--by-tag" -> """[{"id":"w1","name":"Quy trình chuẩn","processDefinitionId":"pd1"}]"""
            "PUT /pe/petition/p0/--cancel" -> petitions.remove("p0").let { """{"affectedRows":1}""" }
            "PUT /pe/petition/p0/--accept" -> """{"affectedRows":1}"""
            "GET /pe/petition/p0" -> """{"id":"p0","title":"Đèn hỏng","description":"Đèn đường hỏng","tag":{"id":"c1","name":"Giao thông"},
                "reporter":{"fullname":"Người p1","phone":"0900000000","type":1,"address":{"address":"1 Phố Huế","place":[{"id":"hn","name":"Hà Nội"},{"id":"bd","name":"Ba Đình"},{"id":"px","name":"Phúc Xá"}]}},
                "takePlaceAt":{"fullAddress":"Hà Nội","place":[{"id":"hn","name":"Hà Nội"}]},"isPublic":true}"""
            "POST /fi/file/--multiple" -> """[{"id":"up1","filename":"photo.jpg"}]"""
            "PUT /pe/petition/p0" -> if (sent("PUT /pe/petition/p0 ").size == 1) null else "{}"
            "POST /pe/comment", "POST /sm/sms/--send", "POST /pe/petition" -> "{}"
            else -> null
        }
    }

    @Before
    fun setUp() {
        server = startBackend()
        val start = server.dispatcher
        // The original dispatcher is kept as the fallback for requests that answer() does not
        // know.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.method + " " + request.path + " " + request.body.readUtf8()
                return answer(request)?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it) }
                    ?: start.dispatch(request)
            }
        }
        // setup() takes the activity through create, start and resume; the wait then holds until
        // the home entry for this screen exists.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        waitFor { activity.findViewById<View>(R.id.home_waiting_receive) != null }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.shutdown()
    }

    /**
     * Matches on the start of each logged line. A trailing space in the prefix, as in "PUT
     * /pe/petition/p0 ", pins the exact path, so calls with a query or a longer path are not
     * counted.
     */
    private fun sent(prefix: String) = requests.filter { it.startsWith(prefix) }

    /**
     * The reified cast fails at once if a different child fragment is on screen.
     */
    private inline fun <reified T> screen(): T = activity.findListChildFragment() as T

    /**
     * Returns only once the first page shows ten rows and the categories have loaded, so later
     * category popups have entries to pick.
     */
    private fun openList(): WaitingReceiveFragment {
        activity.findViewById<View>(R.id.home_waiting_receive).performClick()
        waitFor { (activity.findListChildFragment() as? WaitingReceiveFragment)?.view?.findViewById<RecyclerView>(R.id.rev_pe_pl)?.adapter?.itemCount == 10 }
        waitFor { ViewModelProvider(screen<WaitingReceiveFragment>()).get(WaitingReceiveViewModel::class.java).listCategory.value != null }
        return screen()
    }

    /**
     * Idles the looper so the popup is shown, clicks the given row in the newest PopupWindow's
     * ListView, then idles again so the selection handlers run.
     */
    private fun pickInPopup(position: Int) {
        shadowOf(getMainLooper()).idle()
        (shadowOf(activity.application).latestPopupWindow.contentView as ListView).performItemClick(null, position, 0)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Setting isRefreshing from code does not call SwipeRefreshLayout's listener, so the private
     * mListener is read by reflection and called as a real swipe would call it.
     */
    private fun refresh(list: RecyclerView) {
        val swipe = list.parent as SwipeRefreshLayout
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Writes a 40x30 PNG to the same cache file on every call, so repeated calls overwrite one
     * path.
     */
    private fun photo() = java.io.File(activity.cacheDir, "photo.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Opens the menu of row 0, the first petition, on every call; position picks the menu entry,
     * which these tests use as 0 to edit, 1 to receive and 2 to cancel.
     */
    private fun rowMenu(fragment: WaitingReceiveFragment, position: Int) {
        fragment.requireView().findViewById<RecyclerView>(R.id.rev_pe_pl).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.imgBtn_pe_wr_menu).performClick()
        pickInPopup(position)
    }

    @Test
    fun listRefreshesAndPagesUntilTheLastPage() {
        val list = openList().requireView().findViewById<RecyclerView>(R.id.rev_pe_pl)
        // The opening request is the only list call so far, and it carries page 0 and the fixed
        // filters.
        assertTrue(sent("GET /pe/petition/--waiting-reception").single().contains("page=0&spam=0"))
        assertTrue(sent("GET /pe/petition/--waiting-reception").single().contains("status=1&agency-id=a1"))

        // Scrolling past the end loads page 1, which adds p10 for 11 rows. Page 1 reports last
        // true, so a second scroll sends nothing, even after two seconds.
        list.scrollBy(0, 100_000)
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 2 && list.adapter!!.itemCount == 11 }
        assertTrue(sent("GET /pe/petition/--waiting-reception").last().contains("page=1"))
        list.scrollBy(0, 100_000)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, sent("GET /pe/petition/--waiting-reception").size)

        // A refresh reloads page 0 and replaces the rows, so the count drops from 11 back to 10.
        refresh(list)
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 3 && !(list.parent as SwipeRefreshLayout).isRefreshing }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(sent("GET /pe/petition/--waiting-reception").last().contains("page=0"))
        assertEquals(10, list.adapter!!.itemCount)
    }

    @Test
    fun searchAndRefreshAfterAFailedFirstLoadBringTheList() {
        // The load on opening and the search both go to the backend's dispatcher. Only the
        // refresh, the third list call, is served here and brings the ten rows.
        listFailures = 2
        activity.findViewById<View>(R.id.home_waiting_receive).performClick()
        waitFor { activity.findListChildFragment() is WaitingReceiveFragment && sent("GET /pe/petition/--waiting-reception").size == 1 }
        val view = screen<WaitingReceiveFragment>().requireView()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        view.findViewById<View>(R.id.imgb_pe_search).performClick()
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 2 }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = view.findViewById<RecyclerView>(R.id.rev_pe_pl)
        refresh(list)
        waitFor { list.adapter?.itemCount == 10 }
    }

    @Test
    fun filtersSortAndFromDateAfterToDateBlocksTheSearch() {
        val fragment = openList()
        val view = fragment.requireView()
        // In the category popup, entry 1 is c2, the second tag the server lists, and the query
        // must carry it as tag-id.
        view.findViewById<View>(R.id.img_pe_filter).performClick()
        view.findViewById<EditText>(R.id.edt_pe_keyword).setText("đèn")
        view.findViewById<EditText>(R.id.edt_pe_input_phone).setText("0900")
        view.findViewById<View>(R.id.btn_pe_category).performClick()
        pickInPopup(1)
        view.findViewById<View>(R.id.imgb_pe_search).performClick()
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 2 }
        val query = sent("GET /pe/petition/--waiting-reception").last()
        // The keyword arrives as percent-encoded UTF-8.
        assertTrue(query, "keyword=%C4%91%C3%A8n" in query && "tag-id=c2" in query && "phone=0900" in query)

        // Toggling the sort runs a new search in ascending created-date order.
        view.findViewById<View>(R.id.iv_sort).performClick()
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 3 }
        assertTrue("sort=createdDate%2Casc" in sent("GET /pe/petition/--waiting-reception").last())
        // A search and a refresh keep the sort that the next pages use.
        view.findViewById<View>(R.id.imgb_pe_search).performClick()
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 4 }
        assertTrue("sort=createdDate%2Casc" in sent("GET /pe/petition/--waiting-reception").last())
        refresh(view.findViewById(R.id.rev_pe_pl))
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 5 }
        assertTrue("sort=createdDate%2Casc" in sent("GET /pe/petition/--waiting-reception").last())

        // The to-date is set directly on the view model, and confirming the from-date picker then
        // gives a from-date after it, so the form shows the order error.
        ViewModelProvider(fragment).get(WaitingReceiveViewModel::class.java).setToDate("2020-01-01T00:00:00.000+0700")
        view.findViewById<View>(R.id.btn_pe_from_date).performClick()
        shadowOf(getMainLooper()).idle()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("Ngày bắt đầu phải trước ngày kết thúc", view.findViewById<TextView>(R.id.tv_pe_err_from_date).text.toString())
        // While the error is shown, a search only shows a toast and sends no request, so the count
        // stays at 5.
        view.findViewById<View>(R.id.imgb_pe_search).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(fragment.getString(R.string.fr_statistic_pe_list_invalid_time_period), ShadowToast.getTextOfLatestToast())
        assertEquals(5, sent("GET /pe/petition/--waiting-reception").size)
    }

    @Test
    fun cancelNeedsAReasonThenRemovesThePetition() {
        val fragment = openList()
        // Entry 2 opens the cancel dialog. Confirming without a reason shows the required notice
        // and sends no PUT.
        rowMenu(fragment, 2)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_content_require).visibility)
        assertTrue(sent("PUT").isEmpty())

        // With a reason and SMS ticked, the cancel call carries both in its query. The server then
        // drops p0, so the first row after the reload is PA-p1.
        dialog.findViewById<EditText>(R.id.edt_reason_cancel).setText("Trùng lặp")
        dialog.findViewById<View>(R.id.checkBox_send_sms).performClick()
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        waitFor { sent("GET /pe/petition/--waiting-reception").size == 2 }
        assertTrue(sent("PUT /pe/petition/p0/--cancel").single().contains("content=Tr%C3%B9ng%20l%E1%BA%B7p&agency-id=a1"))
        assertTrue(sent("PUT /pe/petition/p0/--cancel").single().contains("send-sms=true&is-public=false"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rev_pe_pl)
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_id_pe)?.text == "PA-p1" }
    }

    @Test
    fun receiveNeedsAProcedureThenAcceptsAndComments() {
        // Entry 1 opens the reception screen, whose procedure list holds only w1 from the by-tag
        // endpoint. Agreeing before picking a procedure only shows a toast.
        rowMenu(openList(), 1)
        val procedures = { (activity.findListChildFragment() as? PetitionReceptionFragment)?.view?.findViewById<RecyclerView>(R.id.rv_procedure) }
        waitFor { procedures()?.findViewHolderForAdapterPosition(0) != null }
        val view = screen<PetitionReceptionFragment>().requireView()
        view.findViewById<View>(R.id.btn_agree_reception).performClick()
        assertEquals(activity.getString(R.string.petition_status_waiting_constraint), ShadowToast.getTextOfLatestToast())

        // After w1 is picked and a note is written, agreeing sends workflow-id=w1 and a comment on
        // p0 in group 1.
        procedures()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        view.findViewById<EditText>(R.id.edt_content_wr).setText("Đã tiếp nhận")
        view.findViewById<View>(R.id.btn_agree_reception).performClick()
        waitFor { sent("POST /pe/comment").isNotEmpty() }
        assertTrue(sent("PUT /pe/petition/p0/--accept").single().contains("workflow-id=w1"))
        assertTrue(sent("POST /pe/comment").single().contains(""""content":"Đã tiếp nhận","groupId":1,"itemId":"p0""""))
    }

    @Test
    fun updateLoadsThePetitionAndSavesTheEditedTitle() {
        val fragment = openList()
        // Entry 0 opens the edit screen, filled from GET /pe/petition/p0; its isPublic true ticks
        // the checkbox.
        rowMenu(fragment, 0)
        waitFor { (activity.findListChildFragment() as? UpdatePetitionFragment)?.view?.findViewById<EditText>(R.id.edt_title_pe)?.text?.toString() == "Đèn hỏng" }
        val view = screen<UpdatePetitionFragment>().requireView()
        assertTrue(view.findViewById<android.widget.CheckBox>(R.id.checkbox_ispublic_waiting_pe).isChecked)
        view.findViewById<EditText>(R.id.edt_title_pe).setText("Đèn đường hỏng")
        // With the loaded reporter type 1, this identity number shows the error and no PUT goes
        // out. After entry 1 is picked in the type popup, the saved body carries type 2 and the
        // number.
        view.findViewById<EditText>(R.id.et_reporter_cmnd).setText("0101234567")
        view.findViewById<View>(R.id.btn_update_pe).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.etCmndApmErr).visibility)
        assertTrue(sent("PUT").isEmpty())

        view.findViewById<View>(R.id.btn_reporter_type).performClick()
        pickInPopup(1)
        // The first save fails; the second sends only its own new photo.
        screen<UpdatePetitionFragment>().mFilePaths!!.add(photo().path)
        view.findViewById<View>(R.id.btn_update_pe).performClick()
        // The first save's PUT reaches answer() first in the log, so it gets null instead of the
        // {} reply.
        waitFor { sent("PUT /pe/petition/p0 ").isNotEmpty() }
        screen<UpdatePetitionFragment>().mFilePaths!!.add(photo().path)
        view.findViewById<View>(R.id.btn_update_pe).performClick()
        waitFor { sent("PUT /pe/petition/p0 ").size == 2 }
        // Both saves add the same file path, so a single photo.png part in the last upload shows
        // that the earlier photo was not sent again.
        assertEquals(1, Regex("filename=\"photo.png\"").findAll(sent("POST /fi/file/--multiple").last()).count())
        val body = sent("PUT /pe/petition/p0 ").last()
        assertTrue(body, """"title":"Đèn đường hỏng"""" in body && """"place":[{"id":"hn","name":"Hà Nội"}]""" in body)
        assertTrue(body, """"identityId":"0101234567"""" in body && """"type":2""" in body)
        // The reporter's district and ward are kept, and the category stays.
        assertTrue(body, """{"id":"bd","name":""" in body && """{"id":"px","name":""" in body && """"tag":{"id":"c1"""" in body)
    }

    @Test
    fun createChecksTheFormThenUploadsThePhotoAndSendsThePetition() {
        // The add button opens the create form. Saving it empty shows the title error and posts
        // nothing.
        openList().requireView().findViewById<View>(R.id.fab_add).performClick()
        waitFor { activity.findListChildFragment() is CreatePetitionFragment }
        val fragment = screen<CreatePetitionFragment>()
        val view = fragment.requireView()
        view.findViewById<View>(R.id.btn_update_pe).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errTitle).visibility)
        assertTrue(sent("POST /pe/petition").isEmpty())

        view.findViewById<EditText>(R.id.edt_citizen_show).setText("Trần Bình")
        view.findViewById<EditText>(R.id.et_reporter_phone).setText("0912345678")
        view.findViewById<EditText>(R.id.edt_title_pe).setText("Rác thải")
        view.findViewById<EditText>(R.id.edt_noidung).setText("Rác chưa được thu gom")
        val viewModel = ViewModelProvider(fragment).get(UpdatePetitionViewModel::class.java)
        // The popups need their lists loaded first. Picking province hn then loads district bd,
        // and picking bd loads ward px.
        waitFor { viewModel.listCategory.value != null && viewModel.listPeInfoProvince.value != null }
        view.findViewById<View>(R.id.btn_pe_categories).performClick()
        pickInPopup(1)
        view.findViewById<View>(R.id.btn_httn).performClick()
        pickInPopup(0)
        view.findViewById<View>(R.id.btn_pe_info_province).performClick()
        pickInPopup(0)
        waitFor { viewModel.listPeInfoDistrict.value != null }
        view.findViewById<View>(R.id.btn_pe_info_qh).performClick()
        pickInPopup(0)
        waitFor { viewModel.listPeInfoWards.value != null }
        view.findViewById<View>(R.id.btn_pe_info_px).performClick()
        pickInPopup(0)
        // The incident time is set on the fragment directly instead of through a picker.
        fragment.takePlaceOn = "2026-03-01T00:00:00.000+0000"
        fragment.mFilePaths!!.add(photo().path)

        // Saving first uploads the photo as a multipart part named files and then posts the
        // petition. The upload reply, up1 with filename photo.jpg, becomes the id and name of the
        // petition's file entry.
        view.findViewById<View>(R.id.btn_update_pe).performClick()
        waitFor { sent("POST /pe/petition ").isNotEmpty() }
        assertTrue(sent("POST /fi/file/--multiple").single().contains("name=\"files\""))
        val body = sent("POST /pe/petition ").single()
        assertTrue(body, """"title":"Rác thải"""" in body && """"tag":{"id":"c2","name":"Môi trường"}""" in body)
        assertTrue(body, """"file":[{"id":"up1","name":"photo.jpg"""" in body && "Hà Nội" in body && "Phúc Xá" in body)
    }

    @Test
    fun attachmentThumbnailOpensFullScreen() {
        // Row 0 is p0, the only petition with an attachment, so its thumbnail strip is visible.
        val list = openList().requireView().findViewById<RecyclerView>(R.id.rev_pe_pl)
        val strip = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.revTKPetitionList)
        assertEquals(View.VISIBLE, strip.visibility)
        waitFor { strip.findViewHolderForAdapterPosition(0) != null }
        // Tapping the thumbnail opens the full-screen viewer, which fetches f0. answer() has no
        // case for that path, so the backend's dispatcher serves it.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.findListChildFragment() is ImageFullscreenFragment }
        waitFor { requests.any { it.startsWith("GET /fi/file/f0") } }
    }

    @Test
    fun datePickerAcceptsNoFutureDay() {
        // Today in UTC is valid; one day later, 24 * 3600 * 1000 = 86,400,000 ms ahead, is not.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        assertTrue(WaitingReceiveDateValidator().isValid(today))
        assertFalse(WaitingReceiveDateValidator().isValid(today + 24 * 3600 * 1000L))
    }
}
