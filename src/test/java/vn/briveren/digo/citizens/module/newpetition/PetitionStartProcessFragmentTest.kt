/*
 * Drives the petition processing screen end to end under Robolectric against a MockWebServer
 * backend and reads back the requests the screen sends. Each test opens the screen on top of the
 * home screen and taps through the branch, agency, staff and result controls. Each test calls
 * startBackend and may then wrap its dispatcher with serveProcess or its own Dispatcher, so any
 * route the wrapper does not match falls through to the one beneath it. request consumes the
 * recorded queue in order and drops whatever it skips, so a test must assert its requests in the
 * order the screen sends them.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.Manifest
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.main.waitFor
import vn.briveren.digo.citizens.module.dashboard.HomeFragment
import vn.briveren.digo.citizens.module.detaipetition.json
import vn.briveren.digo.citizens.module.detaipetition.petition
import vn.briveren.digo.citizens.module.main.MainActivity
import vn.briveren.digo.citizens.module.main.startBackend
import vn.briveren.digo.citizens.module.resultupdate.CroppedImageFragment
import vn.briveren.digo.citizens.module.resultupdate.PickPhotoFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PetitionStartProcessFragmentTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: MainActivity
    /**
     * Held so tearDown can pause, stop and destroy the activity and a test can recreate it; it
     * stays null until open runs.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * The LEVEL placeholder sits inside "variable":{...}, so serveProcess's default empty level
     * gives "variable":{} and the transfer test gives "variable":{"levelTransfer":{...}}.
     */
    private val nextTask = """{"id":"nt1","name":{"languageId":228,"name":"Xử lý tiếp"},"activiti":{"name":"Đang xử lý"},
        "candidateGroup":[{"id":"g11","name":[{"languageId":228,"name":"Phòng 1"}]}],
        "variable":{LEVEL},"processDefinition":{"activiti":{"id":"pd1"}},"dynamicVariable":{"childAgenciesHidden":true}}"""

    /** The processing calls of a task act1 with two branches (one path to the end when [final]) over a tree g1 > g11, g2. */
    private fun serveProcess(level: String = "", final: Boolean = false, resultOption: Int = 1) {
        // Captured before replacement so that the config route and every unmatched route are still
        // answered by the dispatcher that startBackend installed.
        val start = server.dispatcher
        // Only the root id checked below has child agencies (g1, g2), only g1 has a child (g11),
        // and only g11 has staff (s1). Phone lists: u1 has 0901 and the primary 0902; u2 has a
        // blank first value and then 0903.
        server.dispatcher = object : Dispatcher() {
            // Routes are keyed on method plus path with the query stripped, so the branches read
            // query parameters themselves. The config body is copied with "resultOption":1
            // rewritten, which changes nothing unless that exact text is present. When final,
            // check-gateways is empty and next-flow-element has no outgoing flows; otherwise two
            // flows are served, approve == 1 to taskB and approve == 0 as the last node.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.method + " " + request.path!!.substringBefore('?')) {
                "GET /ba/agency/--sub-departments" -> json(
                    if (request.requestUrl!!.queryParameter("parent-id") == "5f39f4a95224cf235e134c5c")
                        """[{"treeLayer":0,"id":"g1","name":"Sở A","status":1},{"treeLayer":0,"id":"g2","name":"Sở B","status":1}]""" else "[]")
                "GET /ba/agency/--by-parent" -> json(
                    if (request.requestUrl!!.queryParameter("parent-id") == "g1")
                        """{"content":[{"treeLayer":1,"id":"g11","name":"Phòng 1","status":1}]}""" else """{"content":[]}""")
                "GET /sy/app-deploy/--config" -> start.dispatch(request).apply { setBody(getBody()!!.readUtf8().replace("\"resultOption\":1", "\"resultOption\":$resultOption")) }
                "GET /bp/activiti-task/act1/--check-gateways" -> if (final) json("") else json("""{"sequenceFlow":[
                    {"id":"f1","targetName":"Chuyển xử lý","isLastNode":false,"condition":"${'$'}{approve == 1}","targetRef":"taskB"},
                    {"id":"f2","targetName":"Kết thúc","isLastNode":true,"condition":"${'$'}{approve == 0}","targetRef":"end"}]}""")
                "GET /bp/activiti-task/act1/--next-flow-element" -> json("""[{"targetNode":{"detail":{"outgoingFlows":${if (final) "[]" else """[{"sourceRef":"gw1"}]"""}}}}]""")
                "GET /bp/process-definition-task/--next-task" -> json(nextTask.replace("LEVEL", level))
                "POST /hu/user/--temp-account" -> json("""{"id":"tmp1"}""")
                "GET /hu/user/--by-agency" -> json(
                    if (request.requestUrl!!.queryParameter("agency-id") == "g11") """[{"id":"s1","fullname":"Cán bộ 1"}]""" else "[]")
                "GET /hu/user/s1/--fully" -> json("""{"id":"s1","fullname":"Cán bộ 1"}""")
                "GET /ba/agency/g11/--fully", "GET /ba/agency/g11" -> json("""{"id":"g11","code":"G11","name":[{"languageId":228,"name":"Phòng 1"}],"ancestors":[]}""")
                "GET /hu/user/u1/phone-number" -> json("""[{"primary":false,"value":"0901"},{"primary":true,"value":"0902"}]""")
                "GET /hu/user/u2/phone-number" -> json("""[{"primary":false,"value":""},{"value":"0903"}]""")
                "POST /sm/sms/--send-batch", "POST /bp/activiti-task/act1/--complete", "POST /pe/comment", "PUT /pe/petition/p1/--result" -> json("{}")
                else -> start.dispatch(request)
            }
        }
    }

    /** The next request whose "METHOD path" starts with [prefix], earlier ones skipped, the main looper running meanwhile. */
    private fun request(prefix: String): RecordedRequest {
        var found: RecordedRequest? = null
        waitFor {
            // takeRequest returns null after 10 ms on an empty queue, which ends the sequence so
            // waitFor can retry. Every non-matching request taken on the way is discarded and
            // can't be found by a later call.
            found = generateSequence { server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS) }
                .firstOrNull { (it.method + " " + it.path).startsWith(prefix) }
            found != null
        }
        return found!!
    }

    /**
     * Waits for HomeFragment before adding the screen so that it lands on top of home; tests that
     * end by waiting for HomeFragment again rely on the screen having been popped.
     */
    private fun open(screen: PetitionStartProcessFragment): View {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        waitFor { activity.findListChildFragment() is HomeFragment }
        activity.addFragment(screen)
        waitFor { screen.view != null }
        return screen.requireView()
    }

    /** Waits for the two branch rows and taps the first one. */
    private fun chooseFirstBranch(v: View) {
        // The branch rows are the RadioGroup in the section's second child; they count only once
        // the section is visible with both gateway flows, and the first test expects row 0 to send
        // approve 1.
        val section = v.findViewById<android.view.ViewGroup>(R.id.fr_pe_process_section_branch_selection)
        val rows = section.getChildAt(1) as RadioGroup
        waitFor { section.visibility == View.VISIBLE && rows.childCount == 2 }
        rows.getChildAt(0).performClick()
    }

    /**
     * Enables SMS to citizens and officers and turns both on by default; tests place it at
     * currentTask.bpmProcessDefinitionTask.dynamicVariable.
     */
    private val sms = """{"canSendSMSToCitizens":true,"defaultSendSMSToCitizens":true,"canSendSMSToOfficers":true,"defaultSendSMSToOfficers":true}"""

    @After
    fun tearDown() {
        // The safe calls skip the teardown when open never ran and controller is still null.
        controller?.pause()?.stop()?.destroy()
        // The server is lateinit and assigned inside each test body, so the check covers a test
        // that fails before that.
        if (::server.isInitialized) server.shutdown()
    }

    @Test
    fun branchAgencyStaffThenOkCompletesTheTaskSendsSmsAndCommentAndGoesHome() {
        server = startBackend()
        serveProcess()
        val pe = petition("currentTask.bpmProcessDefinitionTask.dynamicVariable" to sms)
        val v = open(PetitionStartProcessFragment.createInstanceForProcesssing(pe, "act1"))
        chooseFirstBranch(v)
        val staff = v.findViewById<AppCompatSpinner>(R.id.agency_staff_selector)
        // A staff count of 1 means the chain g1, g11, s1 has loaded; the asserts below show the
        // selectors preset to candidate group g11, its parent and its staff.
        waitFor { staff.adapter.count == 1 }
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.fr_pe_process_section_agency_selection).visibility)
        assertEquals("Sở A", v.findViewById<AppCompatSpinner>(R.id.agency_selector_1).selectedItem)
        assertEquals("Phòng 1", v.findViewById<AppCompatSpinner>(R.id.agency_selector_2).selectedItem)
        assertEquals("Cán bộ 1", staff.selectedItem)

        v.findViewById<EditText>(R.id.pe_process_update_comment_editText).setText("Chuyển phòng 1")
        v.findViewById<View>(R.id.fr_pe_process_ok).performClick()
        // The expected order is comment, citizen SMS batch, officers' SMS batch, then complete;
        // since request drops what it skips, this is also the order the screen must send them in.
        assertTrue(request("POST /pe/comment").body.readUtf8().contains("Chuyển phòng 1"))
        assertTrue(request("POST /sm/sms/--send-batch").body.readUtf8().contains("0912345678"))
        val agents = request("POST /sm/sms/--send-batch").body.readUtf8()
        // Either order is accepted for the officers' numbers: 0902 is u1's primary and 0903 is
        // u2's first non-blank value.
        assertTrue(agents, agents.contains("0902,0903") || agents.contains("0903,0902"))
        val done = request("POST /bp/activiti-task/act1/--complete").body.readUtf8()
        // approve 1 comes from choosing flow f1, and g11 and s1 come from the agency and staff
        // selectors.
        assertTrue(done, done.contains("\"approve\":1") && done.contains("\"id\":\"g11\"") && done.contains("\"id\":\"s1\""))
        waitFor { activity.findListChildFragment() is HomeFragment }
    }

    @Test
    fun okWithoutStaffWhereOneIsRequiredShowsItsMessage() {
        server = startBackend()
        serveProcess()
        val v = open(PetitionStartProcessFragment.createInstanceForProcesssing(petition(), "act1"))
        chooseFirstBranch(v)
        val top = v.findViewById<AppCompatSpinner>(R.id.agency_selector_1)
        waitFor { v.findViewById<AppCompatSpinner>(R.id.agency_staff_selector).adapter.count == 1 }
        // Moves the top spinner off g1; in serveProcess no other top agency has a child with
        // staff, so the staff adapter empties.
        top.setSelection(2)
        waitFor { v.findViewById<AppCompatSpinner>(R.id.agency_staff_selector).adapter.count == 0 }
        v.findViewById<View>(R.id.fr_pe_process_ok).performClick()
        // The dialog message must equal the screen's "no performer chosen" text exactly.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text == "Bạn chưa chọn người thực hiện" }
    }

    @Test
    fun aFailedChildAgencyLoadIsShownAsAnError() {
        server = startBackend()
        serveProcess()
        // Wraps serveProcess's dispatcher once more so that only the by-parent child agency load
        // fails, with status 500.
        val process = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/ba/agency/--by-parent")) MockResponse().setResponseCode(500) else process.dispatch(request)
        }
        open(PetitionStartProcessFragment.createInstanceForProcesssing(petition(), "act1"))
        // The error dialog has to mention the status code.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.contains("500") == true }
    }

    @Test
    fun transferLevelUpSelectsTheParentOfTheCandidateGroup() {
        server = startBackend()
        // The triple-quoted text puts "levelTransfer":{"id":...} inside the task's variable
        // object.
        serveProcess(""""levelTransfer":{"id":"601bbdb8e43243af3fc00002"}""")
        val v = open(PetitionStartProcessFragment.createInstanceForProcesssing(petition(), "act1"))
        chooseFirstBranch(v)
        waitFor { v.findViewById<AppCompatSpinner>(R.id.agency_selector_1).selectedItem == "Sở A" }
        // Staff are requested for g1, the parent of candidate group g11, rather than for g11
        // itself.
        request("GET /hu/user/--by-agency?agency-id=g1")
        // With the parent chosen, the second-level spinner stays on its placeholder entry.
        assertEquals("-- Chọn đơn vị --", v.findViewById<AppCompatSpinner>(R.id.agency_selector_2).selectedItem)
    }

    @Test
    fun updateResultSavesContentFlagsAndThePickedCroppedPhotos() {
        server = startBackend().apply {
            val start = dispatcher
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.method + " " + request.path!!.substringBefore('?')) {
                    "POST /fi/file/--multiple" -> json("""[{"id":"f10","filename":"a.jpg"},{"id":"f11","filename":"c.png"}]""")
                    "PUT /pe/petition/p1/--file", "PUT /pe/petition/p1/--result" -> json("{}")
                    else -> start.dispatch(request)
                }
            }
        }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Read permission lets PickPhotoFragment list the files written below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        // Three 40x20 PNG files in the app's external Pictures folder are the photos to pick.
        listOf("a.png", "b.png", "c.png").forEach { name ->
            File(dir, name).outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val screen = PetitionStartProcessFragment.createInstanceForUpdateResult(petition())
        val v = open(screen)

        // All three rows are checked in PickPhotoFragment, and done returns to the screen with
        // three photos in the grid.
        v.findViewById<Button>(R.id.tv_cnkq_right_upload).performClick()
        waitFor { activity.findListChildFragment() is PickPhotoFragment }
        val list = activity.findListChildFragment()!!.requireView().findViewById<ListView>(R.id.pick_photo_list)
        (0..2).forEach { list.setItemChecked(it, true) }
        activity.findListChildFragment()!!.requireView().findViewById<View>(R.id.pick_photo_done).performClick()
        waitFor { activity.findListChildFragment() === screen }
        val grid = v.findViewById<RecyclerView>(R.id.rcvSelectedPhotosCNKQ)
        // Position 1 must also have a view holder, since its remove button is clicked below.
        waitFor { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(1) != null }

        // Cropping the first photo through CroppedImageFragment replaces its path with a crop_
        // file; removing the second (b.png) then leaves two paths, the crop and c.png.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_photo_1022_image).performClick()
        waitFor { activity.findListChildFragment() is CroppedImageFragment }
        activity.findListChildFragment()!!.requireView().findViewById<View>(R.id.cropped_image_crop).performClick()
        waitFor { activity.findListChildFragment() === screen }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_photo_1022_remove).performClick()
        assertEquals(2, screen.vm.resultAttachmentFilePaths.value!!.size)
        assertTrue(screen.vm.resultAttachmentFilePaths.value!![0].contains("crop_"))

        v.findViewById<EditText>(R.id.pe_process_update_result_content_edit).setText("Đã sửa đèn")
        v.findViewById<CheckBox>(R.id.cb_cong_khai).isChecked = true
        v.findViewById<CheckBox>(R.id.cb_phe_duyet).isChecked = true
        v.findViewById<View>(R.id.fr_pe_process_ok).performClick()
        // The upload must carry the crop and c.png but not b.png; the served response gives them
        // ids f10 and f11.
        val upload = request("POST /fi/file/--multiple").body.readUtf8()
        assertTrue(upload.contains("crop_") && upload.contains("c.png") && !upload.contains("b.png"))
        // request compares method plus the full path, so the type=1 query is part of the match;
        // the attach body must name f11.
        assertTrue(request("PUT /pe/petition/p1/--file?type=1").body.readUtf8().contains("\"id\":\"f11\""))
        val result = request("PUT /pe/petition/p1/--result").body.readUtf8()
        // cb_cong_khai is sent as isPublic and cb_phe_duyet as approved.
        assertTrue(result, result.contains("Đã sửa đèn") && result.contains("\"isPublic\":true") && result.contains("\"approved\":true"))
        waitFor { activity.findListChildFragment() is HomeFragment }
    }

    @Test
    fun okOnTheFinalStepFinishesThePetitionTextingOnlyTheCitizen() {
        server = startBackend()
        serveProcess(final = true)
        open(PetitionStartProcessFragment.createInstanceForProcesssing(petition("currentTask.bpmProcessDefinitionTask.dynamicVariable" to sms), "act1"))
        // Rotated: the system re-creates the screen with no constructor arguments.
        controller!!.recreate()
        // recreate gives the controller a new activity, so the screen's view is read again from
        // that instance.
        activity = controller!!.get()
        val v = activity.findListChildFragment()!!.requireView()
        waitFor { v.findViewById<View>(R.id.fr_pe_process_section_confirm_complete).visibility == View.VISIBLE }
        v.findViewById<View>(R.id.fr_pe_process_ok).performClick()
        assertTrue(request("POST /sm/sms/--send-batch").body.readUtf8().contains("0912345678"))
        // Takes the very next POST of any path after the citizen batch; it being complete shows
        // that no officers' batch or comment was posted in between.
        val done = request("POST /")
        assertEquals("/bp/activiti-task/act1/--complete", done.path)
        // With no outgoing flows, the completion body carries an empty petitionTask list.
        assertTrue(done.body.readUtf8().contains("\"petitionTask\":[]"))
        waitFor { activity.findListChildFragment() is HomeFragment }
    }

    @Test
    fun combinedScreenOkSavesTheResultThenCompletesTheTask() {
        server = startBackend()
        // resultOption 0 replaces the config's 1, which makes the processing screen also show the
        // update-result section, as asserted below.
        serveProcess(final = true, resultOption = 0)
        // Publishing the result is required, so the public box is ticked before OK.
        val pe = petition("currentTask.bpmProcessDefinitionTask.variable" to """{"mustPublicResultPetition":1}""")
        val v = open(PetitionStartProcessFragment.createInstanceForProcesssing(pe, "act1"))
        waitFor { v.findViewById<View>(R.id.fr_pe_process_section_confirm_complete).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.fr_pe_process_section_update_result).visibility)
        v.findViewById<EditText>(R.id.pe_process_update_result_content_edit).setText("Đã sửa đèn")
        v.findViewById<CheckBox>(R.id.cb_cong_khai).isChecked = true
        v.findViewById<View>(R.id.fr_pe_process_ok).performClick()
        // The result PUT is consumed before complete, so the result has to be saved before the
        // task is completed.
        val result = request("PUT /pe/petition/p1/--result").body.readUtf8()
        assertTrue(result, result.contains("Đã sửa đèn") && result.contains("\"isPublic\":true"))
        request("POST /bp/activiti-task/act1/--complete")
        waitFor { activity.findListChildFragment() is HomeFragment }
    }

    @Test
    fun agentPhonesAreThePrimaryElseFirstNumberOfTheAssigneeAndSharedOfficersWhoHaveOne() {
        server = startBackend()
        serveProcess()
        // Calls the view model with no screen; shared adds u2 and u9, and the expected set holds
        // u1's primary 0902 and u2's 0903, with nothing from u9.
        val vm = PetitionStartProcessViewModel().apply { petition = petition("shared" to """[{"id":"u2"},{"id":"u9"}]""") }
        var phones: List<String>? = null
        vm.getAgentPhoneList { phones = it }
        waitFor { phones != null }
        // Compared as sets because the order of the numbers is not fixed.
        assertEquals(setOf("0902", "0903"), phones!!.toSet())
    }

    @Test
    fun prerequisitesReportTheFirstMissingStep() {
        var res = 0
        // With both approval and publishing required, the callback's id must be the approval
        // message, the first missing step.
        PetitionProcessStateController.checkPrerequisiteBeforeCompletePetition(
            petition("currentTask.bpmProcessDefinitionTask.variable" to """{"mustApprovalResultPetition":1,"mustPublicResultPetition":1}""")
        ) { _, id -> res = id }
        assertEquals(R.string.can_phe_duyet_pa_truoc_khi_hoan_thanh, res)
    }
}
