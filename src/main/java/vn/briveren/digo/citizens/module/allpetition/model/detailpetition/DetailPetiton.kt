/*
 * Holds one petition's detail record, with Gson annotations on some fields, and adds computed
 * properties for display and workflow checks. Every derived value is a getter or function, so it
 * is recomputed from the current fields on each read. The mutable fields, such as result, isPublic
 * and claimStatus, change what later reads return. The attachment helpers filter the shared file
 * list by each file's group codes and by isImageFile. The hasError_ checks combine flags from
 * currentTask's bpmProcessDefinitionTask.variable with result, isPublic, file and the app-wide
 * deploy configuration read through CitizensApp.instance.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.model.newpetition.GetPrimaryAgencyResultEntry
import vn.briveren.digo.citizens.model.resultupdate.watchdetail.Shared
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask.CurrentTask
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask.ProcessDefinition
import vn.briveren.digo.citizens.utils.changeDateFormat

data class DetailPetiton(
        //field chung
        val agency: Agency,
        val canReassign: Boolean,
        var claimStatus: Int,
        val code: String,
        var createdDate: String,
        val description: String,
        var dueDate: String,
        val file: ArrayList<File>,
        val isAnonymous: String,
        var isPublic: String,
        val processInstanceId: String,
        val progress: Int,
        val reaction: Reaction,
        val receptionMethod: ReceptionMethod,
        val receptionMethodDescription: String,
        @Expose @SerializedName("reporter")
        val reporter: Reporter,
        var shared: List<Shared>?,
        val status: Int,
        val statusDescription: String,
        val tag: Tag,
        val takePlaceAt: TakePlaceAt,
        val reporterLocation: TakePlaceAt,
        @Expose
        @SerializedName("takePlaceOn")
        var takePlaceOn: String,
        val task: List<Task>,
        val thumbnailId: String,
        val title: String,
        val typeRequest: String,
        val typeRequestName: String,
        val viewOnly: Boolean,
        var result: PetitionResult?,
        val callId: String?,
        var id: String = "",
        var curAssigneeRole : GetPrimaryAgencyResultEntry?,

        ////field cho từng xử lý từnng quy trình
        var resultOption: Int?,
        var commentTextboxEnable: Boolean?,
        val resultArray: ArrayList<ResultArray>,
        val processDefinition: ProcessDefinitionX,
        val currentTask : CurrentTask
) {


    /**
     * Returns agency.name as it is, so an empty name gives an empty string.
     */
    val agencyName: String
        get() = if (agency.name.isEmpty()) {
            ""
        } else {
            agency.name
        }

    /**
     * Returns an empty string when there is no result, no result agency or an empty agency name;
     * otherwise returns that name.
     */
    val resultAgencyName: String
        get() {
            if (result == null) return ""
            if (result?.agency == null) return ""
            if (result?.agency?.name?.isEmpty()!!) {
                return ""
            } else return result?.agency?.name!!
        }

    /**
     * Returns an empty string when result is null; otherwise returns result.content.
     */
    val resultContent: String
        get() {
            if (result == null) return ""
            if (result?.content?.isEmpty()!!) {
                return ""
            } else return result?.content!!
        }


    /**
     * The processDefinition flag acceptMultipleResults selects the entries. With three entries in
     * resultArray, true copies all three and false copies only the last one. An empty resultArray
     * gives an empty list in both cases.
     */
    val dataResultProcess: ArrayList<ResultArray>
        get() {

            // A fresh list is built on each read, so callers can change it without touching
            // resultArray.
            var result = ArrayList<ResultArray>()
            processDefinition.dynamicVariable.acceptMultipleResults.apply {
                if(this){
                    if (resultArray.isNotEmpty()){
                        result.addAll(resultArray)
                    }
                }else{
                    if (resultArray.isNotEmpty()){
                        result.add(resultArray.last())
                    }
                }
            }
            return result
        }

    /**
     * Reads the id of the last entry in task; an empty task list makes last() throw
     * NoSuchElementException.
     */
    val taskId: String
        get() = task.last().activitiTask.id

    fun getImageAttachments(): ArrayList<File> {
        val results = ArrayList<File>()
        // A file is added once, however many of its group entries match.
        for (attachment in file) {
            if (attachment.group?.firstOrNull() != null) {
                // i tracks the position of the current forEach element so that group!![i] reads
                // the same entry.
                var i = 0
                attachment.group?.forEach {
                    if (attachment.isImageFile()) {
                        // Group codes 1 and 2 qualify. The identity check works because a file
                        // added during this inner loop is the last element of results. For group
                        // [1, 2], the first entry adds the file and the second entry sees it as
                        // lastOrNull and skips it.
                        if ((attachment.group!![i] == 1 || attachment.group!![i] == 2) && results.lastOrNull() !== attachment) {
                            results.add(attachment)
                        }
                    }
                    i++
                }
            }
        }
        return results
    }

    /**
     * Collects image files whose group contains File.GROUPID_FILE_KET_QUA_XU_LY. There is no
     * lastOrNull check here, so a file is added once for each matching group entry.
     */
    fun getImagResulteAttachments(): ArrayList<File> {
        val results = ArrayList<File>()
        for (attachment in file) {
            if (attachment.group?.firstOrNull() != null) {
                var i = 0
                attachment.group?.forEach {
                    if (attachment.isImageFile()) {
                       if (attachment.group!![i] == File.GROUPID_FILE_KET_QUA_XU_LY) {
                            results.add(attachment)
                        }
                    }
                    i++
                }
            }
        }
        return results
    }

    fun getNonImageAttachments(): ArrayList<File> {
        val results = ArrayList<File>()
        // Non-image counterpart of getImageAttachments, each file added once in the same way.
        for (attachment in file) {
            if (attachment.group?.firstOrNull() != null) {
                var i = 0
                attachment.group?.forEach {
                    if (!attachment.isImageFile()) {
                        if ((attachment.group!![i] == 1 || attachment.group!![i] == 2) && results.lastOrNull() !== attachment) {
                            results.add(attachment)
                        }
                    }
                    i++
                }
            }
        }
        return results
    }

    /**
     * Non-image counterpart of getImagResulteAttachments. It matches the same group code and adds
     * a file once per matching entry.
     */
    fun getNonImageResultAttachments(): ArrayList<File> {
        val results = ArrayList<File>()
        for (attachment in file) {
            if (attachment.group?.firstOrNull() != null) {
                var i = 0
                attachment.group?.forEach {
                    if (!attachment.isImageFile()) {
                         if (attachment.group!![i] == File.GROUPID_FILE_KET_QUA_XU_LY) {
                            results.add(attachment)
                        }
                    }
                    i++
                }
            }
        }
        return results
    }

    /**
     * Parses createdDate with the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ in the GMT zone and reformats
     * it as day/month/year with the time.
     */
    val createdDateDMY: String get() {
        if(createdDate == null) return ""
        val timeZone = TimeZone.getTimeZone("GMT")
        return changeDateFormat(createdDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm:ss", timeZone)
    }

    /**
     * Same conversion as createdDateDMY, applied to takePlaceOn.
     */
    val takePlaceOnDMY: String get() {
        if(takePlaceOn == null) return ""
        val timeZone = TimeZone.getTimeZone("GMT")
        return changeDateFormat(takePlaceOn!!, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm:ss", timeZone)
    }

    /**
     * Uses only the first task's due date and drops the time part. It returns an empty string when
     * there is no task or that due date is null.
     */
    val dueDateDMY: String get() {

        if(task.isEmpty()) return ""
        if(task[0].dueDate == null) return ""

        val timeZone = TimeZone.getTimeZone("GMT")
        return changeDateFormat(task[0].dueDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy", timeZone)
    }


    /**
     * isPublic is a string, so only the exact values "true" and "false" get a label; any other
     * value, including "TRUE", gives an empty string.
     */
    val publicDesc: String
        get() {
            if (isPublic == "true") {
                return "Đã công khai"
            } else if (isPublic == "false") {
                return "Chưa công khai"
            }
            return ""
        }

    /**
     * Maps progress codes 0, 3, 6 and 9 to fixed labels; any other code gives an empty string.
     */
    val progerss: String
        get() {
            if (progress == 0) {
                return "Chưa đến hạn"
            } else if (progress == 3) {
                return "Hẹn xử lý"
            } else if (progress == 6) {
                return "Trễ hẹn"
            } else if(progress == 9) {
                return "Trễ hạn"
            }
            return ""
        }

    /**
     * Alias that returns the same value as progerss.
     */
    val progressDesc: String
        get() = progerss

    /**
     * Maps reporter.type 1, 2 and 3 to fixed labels; any other type gives an empty string.
     */
    val objetcs: String
        get() {
            if (reporter.type == 1) {
                return "Cá nhân"
            } else if(reporter.type == 2) {
                return "Tổ chức"
            } else if(reporter.type == 3){
                return "Khác"
            }
            return ""
        }

    /**
     * For a petition marked anonymous with the exact string "true", the identity id is shown only
     * when the app-level flag allows it. Otherwise a fixed masking label is returned.
     * Non-anonymous petitions always return the raw identity id.
     */
    val reporterCMND: String
    get() {
        if(isAnonymous == "true") {
            return if(CitizensApp.instance.getIsShowAnonymousReporter()) reporter.identityId else "Đã ẩn"
        }

        return reporter.identityId
    }

    /**
     * Same anonymity rule as reporterCMND, applied to the reporter's phone.
     */
    val reporterPhone: String
    get() {
        if(isAnonymous == "true") {
            return if(CitizensApp.instance.getIsShowAnonymousReporter()) reporter.phone else "Đã ẩn"
        }

        return reporter.phone
    }

    /**
     * True for claimStatus 0 or 2. claimStatus is a var, so the answer follows later assignments.
     */
    val canUpdate: Boolean
        get() = claimStatus == 0 || claimStatus == 2

    /**
     * True only for claimStatus 1.
     */
    val noAssigneeWasDefined: Boolean
        get() = claimStatus == 1

    /**
     * Compares the reception method id with one fixed id string.
     */
    val canPlayback: Boolean
        get() = receptionMethod.id == "0004891c4e1bd312a6f00004"


    /**
     * Reads the deploy configuration on every access; a missing configuration at any level makes
     * the comparison false.
     */
    val useSeparatedUpdateResultScreen: Boolean
        get() {
            return CitizensApp.instance.configDeploy?.configuration?.petition?.resultOption == 1
        }

    /**
     * Only status 3 counts as finished.
     */
    fun isFinished(): Boolean{
        return status == 3
    }

    //------------------------------------------------------------------------------------------------------------------------------------//

    //Label confirm//
    fun getLabelForButtonConfirmCompletedCurrentTask(defaultLabel: String): String {
        // The return inside the inner let leaves the whole function with a non-empty task name. An
        // empty or null name falls through to defaultLabel.
        return currentTask?.let {
            val deployableTaskname = it.bpmProcessDefinitionTask.name.name
            deployableTaskname?.let {
                if(it.isNotEmpty()) {
                    return it
                }
            }
            defaultLabel
        } ?: defaultLabel
    }

    fun getCurTaskAssigneeName(): String {
        return currentTask?.let {
            // Returns the current task assignee's full name, or an empty string when there is no
            // assignee or no name.
            return it.assignee?.fullname ?: ""
        } ?: ""
    }

    fun getCurTaskAssigneeAgencyName(): String {
        return currentTask?.let {
            // Takes the name of the first entry in the assignee agency's name list, falling back
            // to an empty string when any link in the chain is null.
            return it.assignee?.agency?.name?.get(0)?.name ?: ""
        } ?: ""
    }

    /**
     * Returns the current task's processDefinition; currentTask is not nullable in the
     * constructor, so the let body always runs.
     */
    fun getCurrentTaskProcess(): ProcessDefinition? {
        return currentTask?.let {
            return it.processDefinition
        }
    }

    /**
     * This check fails only when the task variable requires a result, no result exists yet and the
     * deploy configuration does not set resultOption to 2. A task without that requirement returns
     * false.
     */
    val hasError_userMustUpdateResultBeforeConfirmCompletedCurrentTask: Boolean
        get() {
            return currentTask?.let {
                if(it.bpmProcessDefinitionTask.variable.mustUpdateResultPetition == 1 && result == null) {
                    // resultOption 2 in the deploy configuration lifts the requirement
                    val isUseForm = CitizensApp.instance.configDeploy?.configuration?.petition?.resultOption == 2
                    if(!isUseForm) return true
                }
                return false
            } ?: true
        }

    /**
     * With mustApprovalResultPetition set to 1, the check fails when there is no result or when
     * the result is not approved. Both must hold for the check to pass.
     */
    val hasError_needApprovalBeforeConfirmCompletedCurrentTask: Boolean
        get() {
            return currentTask?.let {
                if(it.bpmProcessDefinitionTask.variable.mustApprovalResultPetition == 1){
                    if(result == null){
                        return true
                    } else if(!result!!.approved){
                        return true
                    }
                }
                return false
            } ?: true
        }

    /**
     * Fails when mustPublicReflectPetition is 1 and isPublic is anything other than the exact
     * string "true".
     */
    val hasError_userMustPublicReflectBeforeConfirmCompletedCurrentTask: Boolean
        get() {
            return currentTask?.let {
                if(it.bpmProcessDefinitionTask.variable.mustPublicReflectPetition == 1 && isPublic != "true") return true
                return false
            } ?: true
        }

    /**
     * Mirrors the approval check but tests result.isPublic. A missing result counts as not public.
     */
    val hasError_userMustPublicResultBeforeConfirmCompletedCurrentTask: Boolean
        get() {
            return currentTask?.let {
                if(it.bpmProcessDefinitionTask.variable.mustPublicResultPetition == 1){
                    if(result == null){
                        return true
                    } else if( !result!!.isPublic){
                        return true
                    }
                }
                return false
            } ?: true
        }

    /**
     * When a result file is required, a result must exist and at least one file in the list must
     * carry File.GROUPID_FILE_KET_QUA_XU_LY in its group. The scan stops at the first such file;
     * files with a null or empty group are skipped.
     */
    val hasError_userMustAttachResultFileBeforeConfirmCompletedCurrentTask: Boolean
        get() {
            return currentTask?.let {
                if(it.bpmProcessDefinitionTask.variable.mustAttachResultFilePetition == 1){
                    if(result == null){
                        return true
                    } else {
                        var hasAttachFileKetQuaXuLy = false
                        for( item in  file){
                            val attachFileGroup = item.group

                            attachFileGroup?.let {
                                if(it.isNotEmpty() && attachFileGroup.contains(File.GROUPID_FILE_KET_QUA_XU_LY)){
                                    hasAttachFileKetQuaXuLy = true
                                    break
                                }
                            }
                        }
                        if(!hasAttachFileKetQuaXuLy){
                            return true
                        }
                    }
                }
                return false
            } ?: true
        }
}
