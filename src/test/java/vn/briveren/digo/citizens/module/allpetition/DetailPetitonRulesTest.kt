/*
 * Checks the rules that DetailPetiton and PetitionProcessStateController apply to a petition built
 * from the shared fixture JSON, changed one path at a time. Anonymous reporters are masked until a
 * session whose deployment config allows showing them has loaded. The tests also cover the labels
 * for progress, publicity and reporter type, when the result list keeps every result, and which
 * message is returned when a completion prerequisite is missing.
 */
package vn.briveren.digo.citizens.module.allpetition

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.detaipetition.petition
import vn.briveren.digo.citizens.module.main.idleUntil
import vn.briveren.digo.citizens.module.main.startBackend
import vn.briveren.digo.citizens.module.newpetition.PetitionProcessStateController

@RunWith(RobolectricTestRunner::class)
class DetailPetitonRulesTest {
    /**
     * Returns the message code passed to the callback, or -1 if the callback is never called. The
     * tests expect 0 when nothing is missing.
     */
    private fun prerequisite(vararg changes: Pair<String, String>): Int {
        var code = -1
        PetitionProcessStateController.checkPrerequisiteBeforeCompletePetition(petition(*changes)) { _, c -> code = c }
        return code
    }

    @Test
    fun anonymousReporterIsMaskedUnlessTheDeploymentShowsIt() {
        // The value is a quoted JSON string, because the fixture stores isAnonymous as a string
        // and not as a boolean.
        val anonymous = petition("isAnonymous" to "\"true\"")
        assertEquals("Đã ẩn", anonymous.reporterPhone)
        assertEquals("Đã ẩn", anonymous.reporterCMND)
        assertEquals("0912345678", petition().reporterPhone)

        val server = startBackend()
        var loaded = false
        // The session comes from startBackend, whose config sets anonymousPetitionInfoShowed to
        // true.
        CitizensApp.instance.loadSession { loaded = true }
        idleUntil { loaded }
        // The same object now shows the real id, so the masking is worked out on each read from
        // the loaded config and not when the object is parsed.
        assertEquals("012345678", anonymous.reporterCMND)
        server.shutdown()
    }

    @Test
    fun progressPublicityAndReporterLabels() {
        assertEquals(listOf("Chưa đến hạn", "Hẹn xử lý", "Trễ hẹn", "Trễ hạn", ""),
            listOf(0, 3, 6, 9, 5).map { petition("progress" to "$it").progressDesc })
        assertEquals(listOf("Đã công khai", "Chưa công khai", ""),
            listOf("true", "false", "x").map { petition("isPublic" to "\"$it\"").publicDesc })
        assertEquals("Tổ chức", petition("reporter.type" to "2").objetcs)
    }

    @Test
    fun resultListHoldsEveryResultOnlyWhenTheProcessAcceptsMany() {
        // With the flag set, both fixture results are kept. With the fixture's default false, only
        // the second entry remains, as the next line shows.
        assertEquals(2, petition("processDefinition.dynamicVariable.acceptMultipleResults" to "true").dataResultProcess.size)
        assertEquals(listOf("Đã thay đèn"), petition().dataResultProcess.map { it.content })
    }

    @Test
    fun completingNeedsTheTaskPrerequisites() {
        val v = "currentTask.bpmProcessDefinitionTask.variable"
        // A result that is neither approved nor public, so the approval and publicity rules have
        // something to fail on.
        val result = """{"content":"Đã sửa","approved":false,"isPublic":false}"""
        // The fixture's result is null, so the flag requiring a result update trips.
        assertEquals(R.string.can_cap_nhat_ket_qua_truoc_khi_hoan_thanh, prerequisite("$v.mustUpdateResultPetition" to "1"))
        assertEquals(R.string.can_phe_duyet_pa_truoc_khi_hoan_thanh, prerequisite("$v.mustApprovalResultPetition" to "1", "result" to result))
        assertEquals(R.string.can_cong_khai_pa_truoc_khi_hoan_thanh, prerequisite("$v.mustPublicReflectPetition" to "1"))
        assertEquals(R.string.can_cong_khai_kq_truoc_khi_hoan_thanh, prerequisite("$v.mustPublicResultPetition" to "1", "result" to result))
        // With an empty file list the attachment rule trips. With the fixture's own files, the
        // next line expects 0.
        assertEquals(R.string.can_cap_nhat_tap_tin_kq_truoc_khi_hoan_thanh,
            prerequisite("$v.mustAttachResultFilePetition" to "1", "result" to result, "file" to "[]"))
        assertEquals(0, prerequisite("$v.mustAttachResultFilePetition" to "1", "result" to result))
        // With no current task at all, the update-result message is still returned.
        assertEquals(R.string.can_cap_nhat_ket_qua_truoc_khi_hoan_thanh, prerequisite("currentTask" to "null"))
    }
}
