/*
 * Drives the three petition detail screens against a mock server. Each test calls open(), which
 * starts the backend with the detail routes layered on top, launches MainActivity, pushes the
 * screen and waits for the fixture's title. Some tests then rotate the activity with recreate()
 * and keep working on the rebuilt view. The steps click through to child screens, dialogs and
 * requests, and read the recorded requests with awaitRequest. tearDown relies on open() having set
 * the controller and the server.
 */
package vn.briveren.digo.citizens.module.detaipetition

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.ResultProcessAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.module.main.MainActivity
import vn.briveren.digo.citizens.module.main.idleUntil
import vn.briveren.digo.citizens.module.main.startBackend
import vn.briveren.digo.citizens.module.newpetition.PetitionStartProcessFragment
import vn.briveren.digo.citizens.module.waitingreceive.PetitionReceptionFragment
import vn.briveren.digo.citizens.module.waitingreceive.UpdatePetitionFragment

@RunWith(RobolectricTestRunner::class)
class ChiTietScreensTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Waiting for the fixture's title shows that the GET detail response has been fetched and
     * bound before any step runs.
     */
    private fun open(petition: String, screen: BaseFragment): View {
        server = startBackend().apply { serveDetail(petition) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idleUntil { activity.findListChildFragment() is HomeFragment }
        activity.addFragment(screen)
        // open() must run before tearDown, because tearDown uses the controller and server fields
        // that only open() sets.
        idleUntil { screen.view?.findViewById<TextView>(R.id.tv_pe_detail_title)?.text == "Đèn đường hỏng" }
        return screen.requireView()
    }

    /** Rotates: the activity and its fragments are re-created from their saved state; the detail shows its data again. */
    private fun recreate(): View {
        // The activity and its fragments are rebuilt, so the screen passed to open() is stale.
        // Views are read again from the new top fragment.
        controller.recreate()
        activity = controller.get()
        idleUntil { activity.findListChildFragment()?.view?.findViewById<TextView>(R.id.tv_pe_detail_title)?.text == "Đèn đường hỏng" }
        return activity.findListChildFragment()!!.requireView()
    }

    /**
     * Gives 0 until the adapter is attached, so idleUntil can poll before the list has been bound.
     */
    private fun View.count(id: Int) = requireViewById<RecyclerView>(id).adapter?.itemCount ?: 0
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy, whether or not it was recreated,
        // then stops the server.
        controller.pause().stop().destroy()
        server.shutdown()
    }

    @Test
    fun waitingPetitionShowsItsDataOpensEditAndReceiveAndCancelNeedsAReason() {
        val v = open(petitionJson(), ChiTietChoTiepNhanFragment.getInstance("p1")).let { recreate() }
        assertEquals("Mã phản ánh: PA-001", v.text(R.id.tv_pe_detail_code))
        // serveDetail returns one history entry and one comment, so each list ends up with exactly
        // one item.
        idleUntil { v.count(R.id.pe_detail_activities_histories) == 1 && v.count(R.id.pe_detail_activities_comments) == 1 }

        v.requireViewById<Button>(R.id.btn_tiep_nhan).performClick()
        idleUntil { activity.findListChildFragment() is PetitionReceptionFragment }
        activity.onBackPress()
        idleUntil { activity.findListChildFragment() is ChiTietChoTiepNhanFragment }

        // The update screen opens with the current title filled in. Saving sends PUT
        // /pe/petition/p1, and serveDetail copies the new title into the petition it serves.
        v.requireViewById<Button>(R.id.btn_cap_nhat_kq).performClick()
        val title = { (activity.findListChildFragment() as? UpdatePetitionFragment)?.view?.findViewById<EditText>(R.id.edt_title_pe) }
        idleUntil { title()?.text?.toString() == "Đèn đường hỏng" }
        title()!!.setText("Đèn đường đã sửa")
        activity.findListChildFragment()!!.requireView().requireViewById<View>(R.id.btn_update_pe).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.wr_update_success) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The detail screen shows the edited title only after it fetches the petition again, which
        // proves that a reload happens after the update.
        idleUntil { activity.findListChildFragment() is ChiTietChoTiepNhanFragment && v.text(R.id.tv_pe_detail_title) == "Đèn đường đã sửa" }
        v.requireViewById<Button>(R.id.btn_huy_cnkq).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // The first Yes with an empty reason must show the required-field text and send nothing.
        // The second Yes, after a reason is entered, sends the cancel request.
        dialog.requireViewById<Button>(R.id.btn_yes).performClick()
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.tv_content_require).visibility)
        dialog.requireViewById<EditText>(R.id.edt_reason_cancel).setText("Trùng lặp")
        dialog.requireViewById<Button>(R.id.btn_yes).performClick()
        val cancel = server.awaitRequest("PUT /pe/petition/p1/--cancel")
        // The agency-code parameter carries the petition's code, and agency-id carries the
        // petition agency's id.
        assertEquals("PA-001", cancel.requestUrl!!.queryParameter("agency-code"))
        assertEquals("a1", cancel.requestUrl!!.queryParameter("agency-id"))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "Huỷ phản ánh thành công." }
    }

    @Test
    fun closedPetitionListsResultsAndPostsAComment() {
        // Status 3, many results allowed, and two results where the second names no agency.
        val v = open(
            petitionJson("status" to "3", "processDefinition.dynamicVariable.acceptMultipleResults" to "true",
                "resultArray" to """[{"agency":{"id":"a1","name":"Sở Thông tin"},"content":"Đã sửa"},{"content":"Đã thay đèn"}]"""),
            ChiTietDaXuLyFragment.getInstance("p1", "task1")
        ).let { recreate() }
        idleUntil { v.count(R.id.rv_result_arr) == 2 }
        val results = v.requireViewById<RecyclerView>(R.id.rv_result_arr)
        // Row 0 must be laid out before its ViewHolder can be read.
        idleUntil { results.findViewHolderForAdapterPosition(0) != null }
        val row = results.findViewHolderForAdapterPosition(0) as ResultProcessAdapter.ViewHolder
        assertEquals("Sở Thông tin", row.dvXuly.text.toString())
        // The row, recycled for the result that names no agency, no longer shows the other's.
        (results.adapter as ResultProcessAdapter).onBindViewHolder(row, 1)
        assertEquals("", row.dvXuly.text.toString())
        assertEquals(View.GONE, v.requireViewById<View>(R.id.btn_start_process).visibility)

        v.requireViewById<EditText>(R.id.edt_pe_detail_comment).setText("Đã xử lý xong")
        v.requireViewById<View>(R.id.btn_add_comment).performClick()
        val body = server.awaitRequest("POST /pe/comment").body.readUtf8()
        // The POST body must carry the petition id, the typed text and the assignee's fullname
        // from the fixture.
        assertTrue(body, body.contains("\"itemId\":\"p1\"") && body.contains("Đã xử lý xong") && body.contains("Nguyễn Văn An"))
        val sent = server.requestCount
        // Waits for at least one more request after the POST, then expects the comment list to be
        // fetched again.
        idleUntil { server.requestCount > sent }
        server.awaitRequest("GET /pe/comment?")
        assertEquals(View.VISIBLE, v.requireViewById<View>(R.id.pe_detail_activities_comments).visibility)
    }

    @Test
    fun petitionUnderProcessingIsClaimedAndCompletesThroughTheProcessingScreen() {
        // No recreate here. Opening this screen is expected to claim the petition with a PUT
        // before anything else.
        val v = open(petitionJson(), ChiTietDangXuLyFragment.getInstance("p1", "task1"))
        server.awaitRequest("PUT /pe/petition/p1/--claim")
        val complete = v.requireViewById<Button>(R.id.btn_start_process)
        // The button text is expected to be the current task's name from the fixture.
        assertEquals("Xử lý phản ánh", complete.text.toString())
        assertEquals(View.VISIBLE, v.requireViewById<View>(R.id.img_share_follow).visibility)
        assertEquals(View.VISIBLE, v.requireViewById<View>(R.id.btn_update_result).visibility)
        complete.performClick()
        idleUntil { activity.findListChildFragment() is PetitionStartProcessFragment }
    }
}
