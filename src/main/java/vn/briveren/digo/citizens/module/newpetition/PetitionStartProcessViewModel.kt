/*
 * Drives the step where an officer completes the current petition task and passes it on.
 * checkGateways loads the process's branch list, or reports a single path with null. When there
 * are branches, letUserSelectNextBranch and selectBranch record the choice, and selectBranch
 * fetches the next task definition. For the single-path case, checkNextFlowElement loads the next
 * flow elements. A temporary account is then created for the reporter, because its id goes into
 * the reaction code inside both SMS templates. loadDepartmenttree fills an agency tree and a
 * SharedPreferences cache, and selectedAgencyAddress holds the chosen destination.
 * sendConfirmCompleteRequest posts the completion, and sendSMSAgentAndCitizen sends the texts.
 * Most Rx requests are observed on the main thread and added to compositeDisposable.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList


import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.briveren.digo.citizens.BuildConfig
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.model.account.InfoUser
import vn.briveren.digo.citizens.model.common.ReactionCodeContent
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeInfo
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeRef
import vn.briveren.digo.citizens.model.newpetition.AgencyWithFullyRelationshipResultItem
import vn.briveren.digo.citizens.model.newpetition.GetAgentFullInfoResult
import vn.briveren.digo.citizens.model.newpetition.GetSMSPatternQuery
import vn.briveren.digo.citizens.model.newpetition.GetSMSPatternQueryParameters
import vn.briveren.digo.citizens.model.newpetition.PetitionNextTaskInfo
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessAgentInfo
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessBranch
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessNextFlowResultElement
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessSequenceFlow
import vn.briveren.digo.citizens.model.newpetition.PetitionUpdateFileQuery
import vn.briveren.digo.citizens.model.newpetition.QueryConfirmPetitionProcessDone
import vn.briveren.digo.citizens.module.allpetition.model.AgencyX
import vn.briveren.digo.citizens.module.allpetition.model.BodyAddComment
import vn.briveren.digo.citizens.module.allpetition.model.User
import vn.briveren.digo.citizens.network.Service


class PetitionStartProcessViewModel  : PetitionProcessBaseViewModel() {
    /**
     * Assigned only in loadDepartmenttree, so cacheAgency and getAgencyNodeInfo throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var spCache: SharedPreferences
    /**
     * Set by checkGateways and read by checkNextFlowElement, sendConfirmCompleteRequest and
     * sendTeleThrowable, so checkGateways has to run first.
     */
    lateinit var activitiTaskID : String
    /**
     * Stays null until createTempAccountForAnonymousReporter gets a non-null result; both SMS
     * pattern fetches dereference it with !! once past their early returns.
     */
    var tempReporterAccountId : String? = null
    /**
     * Only read and written through getFilterAgentByPosition and setFilterAgentByPosition.
     */
    private var filterAgentByPosition : String? = null
    /**
     * Filled by getInfoOfNextAgent and sent as "assignee" in the completion payload;
     * getInfoOfAgency attaches an agency to it only when it is already non-null.
     */
    var nextAgentInfo : GetAgentFullInfoResult? = null

    /**
     * Bước hiện tại trong quy trình xử lý
     */
    var currentStep = MutableLiveData(PetitionProcessSteps.CheckGateways)

    /**
     * Holds the branches returned by checkGateways; getSelectedBranch indexes its sequenceFlow
     * list with selectedBranchIndex.
     */
    var sequenceFlow = MutableLiveData<PetitionProcessSequenceFlow>()
    /**
     * Set by checkNextFlowElement. getHasOutgoingFlow, isCurrentTaskIsFinalStep and the no-branch
     * path of sendConfirmCompleteRequest read only its last element.
     */
    var nextFlowElements = MutableLiveData<ArrayList<PetitionProcessNextFlowResultElement>>()


    /**
     * sequenceFlow: nhiều phần tử : trả về nhiều branch -> chọn
     */

    var selectedBranchIndex = MutableLiveData(-1)
    /**
     * Assigned the same list object as sequenceFlow.sequenceFlow in letUserSelectNextBranch, so
     * both refer to one list.
     */
    var displayBranches = MutableLiveData(ArrayList<PetitionProcessBranch>())




    /**
     * processDefinitionID nhận từ checkGateways.
     */
    val _processDefinitionID = MutableLiveData<String>()





    val mainDeptList = MutableLiveData<List<AgencyTreeNodeRef>>(ArrayList())
    /**
     * Starts as an empty list, so the !! reads in getStaffNameList, getRequiredStafflist and
     * getSelectedStaff succeed unless null is posted.
     */
    val staffList = MutableLiveData<List<PetitionProcessAgentInfo>>(ArrayList())





    /**
     * Root of the agency tree, built in loadDepartmenttree; loadAllChildAgency appends one level
     * of children to it.
     */
    val agencyTreeLD = MutableLiveData<AgencyTreeNodeRef>()

    /**
     * Set by getNextTaskInfo and cleared by selectBranch for a last-node branch; createGetSMSQuery
     * and sendConfirmCompleteRequest treat null as having no next task.
     */
    val nextTaskLD = MutableLiveData<PetitionNextTaskInfo>()
    val currentDeptLD = MutableLiveData<AgencyWithFullyRelationshipResultItem>()

    /**
     * Raw body text of the officer SMS template. It starts empty and changes only when
     * getSMSPatternForAgent succeeds, so a failed fetch keeps the earlier text.
     */
    var smsAgent = ""
    /**
     * Raw body text of the citizen SMS template. Like smsAgent, it changes only when
     * getSMSPatternForReporter succeeds.
     */
    var smsCitizen = ""
    /**
     * -1 means no staff member is picked; any other value is used directly as an index into
     * staffList by getSelectedStaff.
     */
    var selectedStaffIndex = -1


    //tại mỗi cấp, lưu lựa chọn user cho cấp đó
    val selectedAgencyAddress= arrayListOf<AgencyTreeNodeRef?>(null,null,null,null)





    /****
     * use require
     */



    fun getRequiredNextFlowElements() : ArrayList<PetitionProcessNextFlowResultElement>{
        // Throws NullPointerException until checkNextFlowElement has stored a list.
        return nextFlowElements.value!!
    }

    /**
     * Returns false when no elements are loaded or when the last element's outgoingFlows is null.
     * Otherwise it is true when that list has entries.
     */
    fun getHasOutgoingFlow() : Boolean{
        if(nextFlowElements.value == null) return false
        return getRequiredNextFlowElements().last().targetNode.detail.outgoingFlows?.isNotEmpty() ?: false
    }

    /**
     * Returns null when nothing is picked (-1), when no flow is loaded, or when the index is past
     * the end. For example, index 2 with two branches gives null.
     */
    fun getSelectedBranch() : PetitionProcessBranch? {
        if(selectedBranchIndex.value == -1) return null
        if(sequenceFlow.value == null) return null
        if(selectedBranchIndex.value!! >= sequenceFlow.value!!.sequenceFlow.size) return null
        return sequenceFlow.value!!.sequenceFlow[selectedBranchIndex.value!!]
    }

    /**
     * Decides whether completing this task ends the process. A chosen branch answers through
     * isLastNode. Without one, the last next-flow element is final when its outgoingFlows is null
     * or empty. With no elements loaded, the answer is false.
     */
    fun isCurrentTaskIsFinalStep() : Boolean{
        //nếu chưa chọn branch thì sử dụng việc check next
        if(getSelectedBranch() != null) return getSelectedBranch()!!.isLastNode
        else {

            //if no choice bracnh
            return if (nextFlowElements.value == null) false
            else {
                //nếu có element sau cùng có outgoing flow rỗng thì là end
                (nextFlowElements.value?.last()?.targetNode?.detail?.outgoingFlows?.size ?: 0) == 0
            }
        }
    }

    fun getRequireCurrentStep() = currentStep.value!!
    /**
     * Names come out in staffList order, so position i in this list matches selectedStaffIndex i.
     */
    fun getStaffNameList(): ArrayList<String> {
        val list = arrayListOf<String>()
        for(staff in staffList.value!!){
            list.add(staff.fullname)
        }
        return list
    }

    /**
     * Reads the root's JSON from the cache; loadDepartmenttree caches the root before any children
     * are loaded.
     */
    fun getRequireAgencyTreeRootInfo(): AgencyTreeNodeInfo {
        return getAgencyNodeInfo(agencyTreeLD.value!!.id)
    }

    fun getRequireAgencyTreeRootRef(): AgencyTreeNodeRef {
        return agencyTreeLD.value!!
    }

    /**
     * Deserializes the JSON stored by cacheAgency under the agency id, so the id must have been
     * cached first.
     */
    private fun getAgencyNodeInfo(id : String): AgencyTreeNodeInfo {
        val jsonString = spCache.getString(id , null)
        return Gson().fromJson(jsonString, AgencyTreeNodeInfo::class.java)
    }


    fun getRequiredNextTask(): PetitionNextTaskInfo {
        return nextTaskLD.value!!
    }

    /**
     * Returns the first candidate group; it throws when candidateGroup is null or empty.
     */
    fun getRequiredNextTaskCandidateGroup(): AgencyX {
        return getRequiredNextTask().candidateGroup!![0]
    }

    fun getRequiredStafflist(): List<PetitionProcessAgentInfo> {
        return staffList.value!!
    }

    /**
     * The signed-in user from the application singleton. It serves as currentProcessor in SMS
     * queries and as the author in addProcessComment.
     */
    fun getRequiredUser(): InfoUser {
        return CitizensApp.instance.infoUser!!
    }


    fun getFilterAgentByPosition(): String? {
        return filterAgentByPosition
    }

    fun setFilterAgentByPosition(value : String?) {
        filterAgentByPosition = value
    }

    /**
     * Returns null when no index is set or the list is empty; otherwise it indexes staffList
     * directly.
     */
    fun getSelectedStaff(): PetitionProcessAgentInfo? {
        if(selectedStaffIndex == -1) return null
        if(getRequiredStafflist().isEmpty()) return null
        return getRequiredStafflist()[selectedStaffIndex]
    }

    fun assertRunOnBackgroundThread(){
        val currentThreadId: Long = Thread.currentThread().id
        val uiThreadId: Long = CitizensApp.instance.uiThreadID
        // thread ids are only compared, nothing is enforced
        currentThreadId.compareTo(uiThreadId)
    }

    fun assertRunOnUIThread(){
        val currentThreadId: Long = Thread.currentThread().id
        val uiThreadId: Long = CitizensApp.instance.uiThreadID
        // thread ids are only compared, nothing is enforced
        currentThreadId.compareTo(uiThreadId)
    }

    /**
     * Gọi API với activitiTaskID xác định hiện tại và processID của cây xử lý
     */
    fun checkGateways(activitiTaskID : String, processDefinitionID : String, onDone : (PetitionProcessSequenceFlow?) -> Unit){
        // Records the task id before the request, because checkNextFlowElement and the error
        // reporters read it afterwards.
        assertRunOnUIThread()
        this.activitiTaskID = activitiTaskID
        d("chech gateway activitiTaskID: $activitiTaskID, processDefinitionID $processDefinitionID")

        // The process definition id is kept in LiveData because checkNextFlowElement and
        // getNextTaskInfo read it with !!.
        _processDefinitionID.value = processDefinitionID
        // Only the error handler below clears this flag; on success the flag stays true for the
        // caller's next steps.
        dataLoading.value = true
        apiService.startProcessCheckGateways(activitiTaskID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                assertRunOnUIThread()
                // The body can be read only once, so it is kept in json. An empty body means one
                // path and reaches onDone as null, and any other body is parsed into the branch
                // list.
                val json = response.string()
                if(json.isEmpty()) {
                    d("checkgateway response content is empty -> 1 nhanh")
                    onDone.invoke(null)
                }
                else {
                    d(json)
                    val flow =  Gson().fromJson(json, PetitionProcessSequenceFlow::class.java)
                    onDone.invoke(flow)
                }
            }, { error ->
                assertRunOnUIThread()
                dataLoading.value = false
                sendTeleThrowable("checkGateway", error)
                Log.e("-DBG-","can not get sequence flow from server")
                error.printStackTrace()
                // Error path: onDone is not called, so the caller's flow stops here and only
                // errorMessages reports the problem.
                errorMessages.value = "Lỗi phản ánh không thể xác nhận hoàn thành, xin liên hệ Người quản trị để xử lý."
            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Stores the flow, exposes its branches and moves currentStep to LetUserSelectNextBranch;
     * nothing is fetched here.
     */
    fun letUserSelectNextBranch(flow : PetitionProcessSequenceFlow){
        assertRunOnUIThread()
        sequenceFlow.value = flow
        displayBranches.value = flow.sequenceFlow
        d(sequenceFlow.value!!.sequenceFlow.size.toString() + " nhanh")
        currentStep.value = PetitionProcessSteps.LetUserSelectNextBranch

    }

    /**
     * Needs checkGateways to have run, for activitiTaskID and the process definition id. Success
     * stores the list before calling onDone. Failure sets errorMessages without calling onDone or
     * clearing dataLoading.
     */
    fun checkNextFlowElement(onDone : (ArrayList<PetitionProcessNextFlowResultElement>) -> Unit){
        d("next flow element of activitiTaskID $activitiTaskID processDefinitionID " +  _processDefinitionID.value.toString())
        assertRunOnUIThread()
        currentStep.value = PetitionProcessSteps.CheckNextFlowElement
        apiService.getPetitionProcessNextFlowElement(activitiTaskID, _processDefinitionID.value!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                assertRunOnUIThread()
                d("there is " + response.size + " elements in next flow")
                nextFlowElements.value  = response
                onDone.invoke(response)
            }, { error ->
                sendTeleThrowable("checkNextFlowElement", error)
                Log.e("-DBG-","can not get sequence flow from server")
                error.printStackTrace()
                errorMessages.value = error.localizedMessage
            })
            .apply {
                compositeDisposable.add(this)
            }

    }

    /**
     * Runs the account step, then the officer template, then the citizen template, in that order,
     * because both templates embed the account id in their reaction code. If account creation
     * fails, onDone never runs.
     */
    fun createTempAccountAndGetSMSPatterns(onDone : ()->Unit){

        // Once a temp account id exists, only its creation is skipped: the SMS patterns are fetched
        // again for the branch now chosen.
        if(tempReporterAccountId != null){
            d("tempReporterAccountId $tempReporterAccountId, skip create again")
            getSMSPatternForAgent { getSMSPatternForReporter { onDone.invoke() } }
        }
        else {
            createTempAccountForAnonymousReporter {
                //get sms for agent
                getSMSPatternForAgent {
                    getSMSPatternForReporter { onDone.invoke() }
                }
            }

        }
    }

    /**
     * Fetches the task definition named by taskDefinitionKey, which selectBranch passes as the
     * branch's targetRef. On success it chains the SMS preparation and reports true. On error it
     * reports false and skips the SMS steps.
     */
    fun getNextTaskInfo(host : PetitionStartProcessFragment, taskDefinitionKey : String, onFinished : (Boolean)->Unit){
        currentStep.value = PetitionProcessSteps.GetNextTaskInfo
        d("getNextTaskInfo taskDefinitionKey $taskDefinitionKey")
        apiService.getPetitionProcessNextTaskInfo(_processDefinitionID.value!!, taskDefinitionKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    try {
                        nextTaskLD.value = result
                        val gson = Gson()
                        d( "getNextTaskInfo assignee " + gson.toJson(result.assignee))
                        d("getNextTaskInfo activiti " + gson.toJson(result.activiti))
                        d("getNextTaskInfo candidateGroup"  +gson.toJson(result.candidateGroup))
                    }
                    catch (ex : Exception){
                        e("" +ex.message)
                        ex.printStackTrace()
                    }
                    // Sits outside the try, so the SMS steps still run when the logging above
                    // throws.
                    createTempAccountAndGetSMSPatterns { onFinished.invoke(true) }
                },
                {
                    e("getNextTaskInfo $taskDefinitionKey ERROR: ${it.localizedMessage}")
                    it.printStackTrace()
                    onFinished.invoke(false)
                })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * The index is stored before getSelectedBranch reads it, so an out-of-range index makes the !!
     * below throw.
     */
    fun selectBranch(host: PetitionStartProcessFragment, index : Int, onDone : () -> Unit){
        assertRunOnUIThread()
        dataLoading.value = true
        selectedBranchIndex.value = index
        val selectedBranch = getSelectedBranch()
        Log.e("-DBG-", "Select Branch " + selectedBranch!!.id + " " + selectedBranch.targetName + " isLastNode "
                + selectedBranch.isLastNode.toString() + " condition " + selectedBranch.condition + " targetRef "
                + selectedBranch.targetRef)
        // A last-node branch clears nextTaskLD, so the SMS query's next fields stay empty and the
        // completion payload gets no petitionTask entry. Any other branch loads its target task
        // first.
        if(getSelectedBranch()!!.isLastNode){
            nextTaskLD.value = null
            createTempAccountAndGetSMSPatterns { onDone.invoke() }

        }
        else {
            // The Boolean result is dropped, so onDone runs whether the task lookup succeeded or
            // failed.
            getNextTaskInfo(host, getSelectedBranch()!!.targetRef) { onDone.invoke() }
        }
    }

    /**
     * Must run before any agency cache read, because spCache is assigned here. It builds the root
     * at layer 0, caches it, and loads only the root's direct children.
     */
    fun loadDepartmenttree(host: PetitionStartProcessFragment, departmentTreeLoadDone : ()->Unit){
        d("loadDepartmenttree...")
        spCache  = host.requireActivity().getSharedPreferences("AGENCY_CACHE", Activity.MODE_PRIVATE)
        val root = AgencyTreeNodeInfo(0, Constant.rootAgency, Constant.rootAgency, "ROOT_AGENCY", 0, 0)
        agencyTreeLD.value = AgencyTreeNodeRef(root.id, "ROOT_AGENCY", 0)
        cacheAgency(root)
        loadAllChildAgency(agencyTreeLD.value!!) {
            d("Agency Tree: ${agencyTreeLD.value!!.childs.size} top Agencies, ${agencyTreeLD.value!!.countAllChilds} agencies in tree")
            departmentTreeLoadDone.invoke()
        }
    }

    /**
     * apply() updates the in-memory preferences at once, so getAgencyNodeInfo can read the entry
     * right away while the disk write finishes later.
     */
    private fun cacheAgency(info : AgencyTreeNodeInfo){
        spCache.edit().putString(info.id, Gson().toJson(info)).apply()
    }

    /**
     * Uses a Retrofit callback rather than Rx. Each child gets treeLayer parent + 1, so the root's
     * children sit at layer 1. A null body adds no children, and a failure also calls onDone, so
     * the caller cannot tell the cases apart. Running it twice on one parent appends the children
     * twice.
     */
    fun loadAllChildAgency(parent : AgencyTreeNodeRef, onDone : ()->Unit) {
        apiService.getAllSubDepartments(parent.id).enqueue(object : Callback<ArrayList<AgencyTreeNodeInfo>> {
            override fun onResponse(call: Call<ArrayList<AgencyTreeNodeInfo>>, response: Response<ArrayList<AgencyTreeNodeInfo>>) {
                response.body()?.forEach { info ->
                    cacheAgency(info)
                    parent.childs.add(AgencyTreeNodeRef(info.id, info.name, parent.treeLayer + 1))
                }
                onDone.invoke()
            }

            override fun onFailure(call: Call<ArrayList<AgencyTreeNodeInfo>>, t: Throwable) {
                e("loadAllChildAgency FAILED")
                t.printStackTrace()
                onDone.invoke()
            }
        })
    }

    /**
     * onDone runs only on success; an error clears dataLoading and sets errorMessages, which ends
     * the caller's chain.
     */
    fun getAgencyFullInfoByID(id : String, onDone : (AgencyWithFullyRelationshipResultItem)-> Unit){
        d("getAgencyFullInfoByID $id...")
        apiService.getAgencyWithFullyRelationship(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    d("getAgencyFullInfoByID: " + Gson().toJson(result))
                    onDone.invoke(result)
                },
                {
                    sendTeleThrowable("getAgencyFullInfoByID", it, "#agencyID $id")
                    e("getAgencyFullInfoByID FAILED")
                    it.printStackTrace()
                    dataLoading.value = false
                    errorMessages.value = it.localizedMessage
                })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Creates an account only once per view model. A null result leaves the id null but still
     * calls onDone, while an error sets errorMessages without calling onDone.
     */
    fun createTempAccountForAnonymousReporter(onDone : () -> Unit){
        d("create temp account for REPORTER " + Gson().toJson(petition.reporter) + "....")
        if(tempReporterAccountId != null)
        {
            onDone.invoke()
            return
        }
        Service.SERVICE_ACCOUNT.createTempAccount(petition.reporter.phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if(result != null) tempReporterAccountId = result.id
                    onDone.invoke()
                },
                {
                    e(it.localizedMessage)
                    it.printStackTrace()
                    errorMessages.value = it.localizedMessage
                })
            .apply {
                compositeDisposable.add(this)
            }
    }


    /**
     * Skipped when the chosen branch is the last node or when the current task has no officer
     * template. In both cases onDone runs with smsAgent unchanged.
     */
    fun getSMSPatternForAgent(onDone : ()->Unit){
        assertRunOnUIThread()

        if(getSelectedBranch() != null && getSelectedBranch()!!.isLastNode){
            e("final step, no need to send sms to Agent")
            onDone.invoke()
            return
        }



        else if(petition.currentTask!!.bpmProcessDefinitionTask.variable.officerSMSTemplatePetition == null) {
                e("petition.currentTask!!.bpmProcessDefinitionTask.variable.officerSMSTemplatePetition = null => use default sms pattern for Agent")
            onDone.invoke()
            return
        }

        val patternID = petition.currentTask!!.bpmProcessDefinitionTask.variable.officerSMSTemplatePetition.id
        // The reaction code pairs the petition id with the temporary account id, and its
        // encryptedString becomes the key in the link. A null key sets an error but still lets the
        // chain continue.
        val reactionCode =  ReactionCodeContent(petition.id, tempReporterAccountId!!)
        val key  = reactionCode.encryptedString
        if(key == null) {
            errorMessages.value = "can not generate reaction code " +  Gson().toJson(reactionCode)
            onDone.invoke()
            return
        }
        val query = createGetSMSQuery(key)
        d("get SMS Query Agent [$patternID]: " + Gson().toJson(query))
        apiService.getSMSPattern(patternID, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    d("get sms agent done:")
                    // Failure also calls onDone, so SMS preparation never blocks the completion
                    // flow.
                    if(it != null) smsAgent = it.string()
                    onDone.invoke()
                },
                {
                    d("get sms agent FAILED")
                    it.printStackTrace()
                    onDone.invoke()
                })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Next-task fields become empty strings when nextTaskLD is null. Current-task fields fall back
     * to empty strings when missing, and each gap is reported through sendTeleError. The link
     * combines Constant.domainBase, a fixed path, the petition id and the reaction code.
     */
    private fun createGetSMSQuery(reactionCode: String): GetSMSPatternQuery {
        val nextTask = nextTaskLD.value


        val nextAction = if (nextTask == null) "" else nextTask.name.name
        val nextState = if (nextTask == null) "" else nextTask.activiti.name
        val nextProcessor = if (nextTask == null) "" else nextTask.getAssigneeFullname()


        val curState : String
        val curAction : String
        if(petition.currentTask == null) {
           sendTeleError("#PE_DETAIL ${petition.id} createGetSMSQuery current task is null => co loi ko???")
            curState = ""
            curAction = ""
        }
        else {
            if (petition.currentTask!!.bpmProcessDefinitionTask.activiti.name.isNullOrEmpty()) curState = ""
            else curState = petition.currentTask!!.bpmProcessDefinitionTask.activiti.name!!

            if (petition.currentTask!!.bpmProcessDefinitionTask.name.name.isNullOrEmpty()) {
                curAction = ""
                sendTeleError("#PE_DETAIL " + petition.id + " createGetSMSQuery curAction = currentTask.bpmProcessDefinitionTask.name.name is null => co loi ko???")
            } else curAction = petition.currentTask!!.bpmProcessDefinitionTask.name.name!!
        }

        return GetSMSPatternQuery(
            GetSMSPatternQueryParameters(
                urlapiLink = Constant.domainBase + "vi/phan-anh-kien-nghi/tra-cuu/chi-tiet/" + petition.id + "?reactionCode=$reactionCode",
                name = petition.title,
                code = petition.code,
                currentAction = curAction,
                currentStatus = curState,
                nextStatus = nextState,
                nextAction = nextAction,
                currentProcessor = getRequiredUser().fullname ?: "",
                nextProcessor = nextProcessor,
                sponsor = petition.agencyName,
                assignAgencyName = petition.resultAgencyName,
                conclusion = petition.resultContent
            )
        )
    }

    /**
     * Unlike the officer version, this has no last-node skip, so citizens get their template even
     * on the final step. A null petition id makes the key null and takes the error path.
     */
    fun getSMSPatternForReporter(onDone: () -> Unit) {
        if(petition.currentTask!!.bpmProcessDefinitionTask.variable.citizenSMSTemplatePetition == null){
            Log.e("-DBG-", "petition.currentTask!!.bpmProcessDefinitionTask.variable.citizenSMSTemplatePetition is null => use default sms for citizen")
            onDone.invoke()
            return
        }

        val patternID = petition.currentTask!!.bpmProcessDefinitionTask.variable.citizenSMSTemplatePetition.id
        val reactionCode =  petition.id?.let { ReactionCodeContent(it, tempReporterAccountId!!) }
        val key  = reactionCode?.encryptedString
        if(key == null) {
            errorMessages.value = "can not generate reaction code " +  Gson().toJson(reactionCode)
            onDone.invoke()
            return
        }
        val query = createGetSMSQuery(key)

        d("get SMS Query Reporter [$patternID] : " + Gson().toJson(query))
        apiService.getSMSPattern(patternID, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    d("get sms reporter done:")
                    if(it != null) smsCitizen = it.string()
                    onDone.invoke()
                },
                {
                    d("get sms Reporter FAILED")
                    it.printStackTrace()
                    onDone.invoke()
                })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * With no staff selected, it returns at once and leaves nextAgentInfo as it was. A failed
     * request also calls onDone and keeps the previous value.
     */
    fun getInfoOfNextAgent(onDone: () -> Unit){
        d("Get Next Agent Info.....")
        if(getSelectedStaff() == null) {
            e("selected Staff = null => can not get agent info")
            onDone.invoke()
            return
        }
            apiService
            .getInfoOfNextAgent(getSelectedStaff()!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    d("agent info : " + Gson().toJson(response))
                    nextAgentInfo = response
                    onDone.invoke()
                },
                {
                    d("Get Next Agent Info FAILED")
                    e(it.localizedMessage)
                    it.printStackTrace()
                    onDone.invoke()
                })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Needs both a selected staff member and an agency, and onDone runs in every case. The
     * response is attached only when nextAgentInfo was already loaded by getInfoOfNextAgent.
     */
    fun getInfoOfAgency(agency: AgencyWithFullyRelationshipResultItem?, onDone: () -> Unit){
        d("Get Next Agent Info.....")
        if(getSelectedStaff() == null || agency == null){
            e("selected Staff = null => can not get agent info")
            onDone.invoke()
        }
        else {
            apiService
                .getInfoOfAgency(agency.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        d("agent info : " + Gson().toJson(response))
                        nextAgentInfo?.setAgency(response)
                        onDone.invoke()
                    },
                    {
                        d("Get Next Agent Info FAILED")
                        e(it.localizedMessage)
                        it.printStackTrace()
                        onDone.invoke()
                    })
                .apply {
                    compositeDisposable.add(this)
                }
        }
    }

    /**
     * Sends to the citizen first. The officer step runs only when that step reports success and
     * officer SMS is required. A disabled citizen send reports (true, null), so it still lets the
     * officer step proceed. A final step never texts officers, and a missing current task reports
     * (false, null).
     */
    fun sendSMSAgentAndCitizen(sendAgent : Boolean, agentMsg : String, sendReporter: Boolean,
                               reporterMsg : String,onFinished: (Boolean, String?) -> Unit){
        if(petition.currentTask == null){
            onFinished.invoke(false, null)
            return
        }

        val dynamicVar = petition.currentTask!!.bpmProcessDefinitionTask.dynamicVariable
        val requireSendSMSToCitizen = dynamicVar.canSendSMSToCitizens && sendReporter
        var requireSendSMSToAgent = dynamicVar.canSendSMSToOfficers && sendAgent
        if(isCurrentTaskIsFinalStep()) requireSendSMSToAgent = false
        d("send sms to citizen...")
        sendSMS(requireSendSMSToCitizen, reporterMsg, arrayListOf(petition.reporter.phone)) { citizenSent, citizenError ->
            if (!citizenSent || !requireSendSMSToAgent) onFinished.invoke(citizenSent, citizenError)
            else {
                d("send sms to agent...")
                getAgentPhoneList { phoneList ->
                    sendSMS(true, agentMsg, phoneList, onFinished)
                }
            }
        }
    }





    /**
     * Lists the assignee first, then each shared officer. Ids are not de-duplicated, so an
     * assignee who is also shared is looked up twice. petition.shared must be non-null.
     */
    private fun getSMSTargetAgentIDList(): ArrayList<String> {
        val agentIDList = arrayListOf<String>()
        if(petition.currentTask !=null && petition.currentTask!!.assignee !=null){
            agentIDList.add(petition.currentTask!!.assignee!!.id)
        }
        for(shared in petition.shared!!){
            agentIDList.add(shared.id!!)
        }
        return agentIDList
    }

    /**
     * The first entry marked primary decides the result. If its value is empty the answer is null
     * even when other entries have numbers, so [(false,"a"), (true,"")] gives null. With no
     * primary entry, the first non-empty value is used. Errors give null.
     */
    private fun getAgentPrimaryPhoneNumber(agentID : String, onDone : (String?) -> Unit){
        apiService.getAgentPhoneNumbers(agentID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listPhoneNumber->
                    for(phoneNumber in listPhoneNumber){
                        if(phoneNumber.primary == true){
                            if(phoneNumber.value.isNullOrEmpty()) onDone.invoke(null)
                            else onDone.invoke(phoneNumber.value)
                            return@subscribe
                        }
                    }
                    //not have primary phone
                    //get first avaialable phone
                    for(phoneNumber in listPhoneNumber){
                        if(!phoneNumber.value.isNullOrEmpty()){
                            onDone.invoke(phoneNumber.value)
                            return@subscribe
                        }
                    }
                    //no phone number
                    onDone.invoke(null)

                },
                {
                    sendTeleError("#getAgentPrimaryPhoneNumber $agentID error: ${it.localizedMessage}")
                    it.printStackTrace()
                    onDone.invoke(null)
                })
            .apply {
                compositeDisposable.add(this)
            }
    }


    /**
     * 1. lay danh sach ID
     * 2. get phone from agetn
     * 1.1 check if static dev phone force
     */
    internal fun getAgentPhoneList(onFinished : (List<String>) -> Unit) {
        // A non-empty TEST_SEND_SMS_TO_DEV_PHONE build setting replaces all officer numbers with
        // that single number.
        if(BuildConfig.TEST_SEND_SMS_TO_DEV_PHONE.isNullOrEmpty()){
            val agentIDList = getSMSTargetAgentIDList()
            if(agentIDList.size == 0) onFinished.invoke(arrayListOf())
            else {
                val agentPhoneList = arrayListOf<String>()
                // Lookups run concurrently, but their results are observed on the main thread, so
                // doneCount and agentPhoneList are only touched there. Phones are added in arrival
                // order, not in id order.
                var doneCount = 0
                for (id in agentIDList) {
                    // A failed lookup calls back with no phone, so onFinished runs once every
                    // lookup has answered.
                    getAgentPrimaryPhoneNumber(id) { phone ->
                        doneCount++
                        if (phone != null) agentPhoneList.add(phone)
                        if (doneCount == agentIDList.size) onFinished.invoke(agentPhoneList)
                    }
                }
            }
        }
        else {
            onFinished.invoke(arrayListOf(BuildConfig.TEST_SEND_SMS_TO_DEV_PHONE))
        }
    }

    /**
     * Wraps a string as a text/plain part for the multipart SMS request.
     */
    private fun plainTextPart(value: String): RequestBody {
        return RequestBody.create("text/plain".toMediaType(), value)
    }

    /**
     * When disabled, it reports success without any request. Otherwise numbers are comma-joined,
     * so ["a","b"] becomes "a,b", and an empty list still sends an empty recipients field.
     */
    fun sendSMS(enabled: Boolean, content: String, phoneList: List<String> , onFinished : (Boolean, String?) -> Unit){
        if(!enabled) {
            onFinished.invoke(true, null)
            return
        }
        val phones = phoneList.joinToString(",")
        d("send SMS $content")
        apiService.smsSendBatch(
            plainTextPart(CitizensApp.instance.configDeploy!!.configuration.brandNameId),
            plainTextPart(content),
            plainTextPart(phones))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    onFinished.invoke(true, null)
                },
                { e ->
                    sendTeleError("#sendSMS $content to $phones FAILED: ${e.localizedMessage}#petitionID ${petition.id} ${petition.title}")
                    e.printStackTrace()
                    onFinished.invoke(false, e.localizedMessage)
                })
            .apply {
                compositeDisposable.add(this)
            }
    }

    fun sendConfirmCompleteRequest(targetAgency: AgencyWithFullyRelationshipResultItem?, onDone: () -> Unit){
        d("sendConfirmCompleteRequest petitionID ${petition.id} activitiTaskID $activitiTaskID targetAgency ${targetAgency?.id}")

        // The list is put into dynamicVariable before entries are added, so later additions show
        // up in the payload through that shared reference.
        val petitionTaskList: ArrayList<Any> = arrayListOf()
        val dynamicVariable: HashMap<String, Any> = hashMapOf("petitionTask" to petitionTaskList, "sendFrom" to 2)

        val selectedBranch = getSelectedBranch()
        // A chosen branch writes its condition variables into the map. A next-task entry is added
        // only for a non-last branch with a target agency. Its processDefinition and
        // bpmProcessDefinitionTask are null when nextTaskLD is empty.
        selectedBranch?.let { branch ->
            branch.setDynamicVarFromConditionTo(dynamicVariable)
            if (!branch.isLastNode && targetAgency != null) {
                if (nextTaskLD.value == null) {
                    sendTeleError("#${petition.id} confirmComplete branch ${branch.id} nextTask is null co phai la bug ko?")
                    petitionTaskList.add(hashMapOf<String, Any?>(
                        "assignee" to  nextAgentInfo,
                        "candidateGroup" to arrayListOf(targetAgency),
                        "processDefinition" to null,
                        "bpmProcessDefinitionTask" to null))
                }
                else {
                    petitionTaskList.add(hashMapOf<String, Any?>(
                        "assignee" to  nextAgentInfo,
                        "candidateGroup" to arrayListOf(targetAgency),
                        "processDefinition" to getRequiredNextTask().processDefinition.activiti.id ,
                        "bpmProcessDefinitionTask" to getRequiredNextTask()))
                }
            }
        } ?: run {

            //luon la khong co nhanh, tuc la deadend hoac la duy nhat
            val lastElement = getRequiredNextFlowElements()[getRequiredNextFlowElements().size - 1]
            // Without a branch, the last next-flow element decides: outgoing flows plus a target
            // agency add an entry, and none means the process ends. The !! requires outgoingFlows
            // to be present.
            if (lastElement.targetNode.detail.outgoingFlows!!.size != 0 && targetAgency != null) {

                if (nextTaskLD.value == null) {
                    petitionTaskList.add(hashMapOf<String, Any?>(
                        "assignee" to  nextAgentInfo,
                        "candidateGroup" to arrayListOf(targetAgency),
                        "processDefinition" to null,
                        "bpmProcessDefinitionTask" to null))
                }
                else {
                    petitionTaskList.add(hashMapOf<String, Any?>(
                        "assignee" to  nextAgentInfo,
                        "candidateGroup" to arrayListOf(targetAgency),
                        "processDefinition" to getRequiredNextTask().processDefinition.activiti.id ,
                        "bpmProcessDefinitionTask" to getRequiredNextTask()))
                }

            }
        }


        // The activiti task id goes both into the payload and into the request path.
        val query = QueryConfirmPetitionProcessDone(dynamicVariable, "CompleteTaskPayload", activitiTaskID)
        apiService
            .confirmPetitionProcessDone(activitiTaskID, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    d("sendConfirmCompleteRequest done")
                    onDone.invoke()
                },
                {
                    sendTeleInfo("#confirmComplete error: ${it.localizedMessage}#petitionID ${petition.id} ${petition.title}" +
                            "#detailPetition.currentTask.activitiTask.id $activitiTaskID #nextTask " + nextTaskLD.value?.id +
                            "#processDefinition ${nextTaskLD.value?.processDefinition?.activiti?.id}" +
                            "#branch_condition ${getSelectedBranch()?.condition}")
                    Log.e("-DBG-", "sendConfirmCompleteRequest FAILED")
                    it.printStackTrace()
                    // Only the error path clears dataLoading here; on success onDone is left to
                    // continue.
                    dataLoading.value = false
                    errorMessages.value = it.localizedMessage
                })
            .apply(compositeDisposable::add)
    }

    /**
     * Tags the report with the petition id, the activiti task id and the process definition id so
     * failures can be traced to one task.
     */
    fun sendTeleThrowable(funcName: String, t: Throwable, extra: String = "") {
        sendTeleError("#${petition.id} #${funcName} #activitiTaskID $activitiTaskID  #processDefinitionID " + _processDefinitionID.value.toString() + " " + extra + " #ERROR: ${t.localizedMessage}")
    }

    fun addProcessComment(comment: String, onDone: () -> Unit){
        d("addProcessComment $comment")

        // Requires the current user's id and fullname to be non-null because of the !! operators.
        apiService.addComment(BodyAddComment(1, petition.id, User(getRequiredUser().id!!, getRequiredUser().fullname!!),comment))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    d("addProcessComment done")
                    onDone.invoke()
                },
                {
                    Log.e("-DBG-", "addProcessComment FAILED")
                    it.printStackTrace()
                    errorMessages.value = it.localizedMessage
                    dataLoading.value = false

                })
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Uses the deepest chosen level, so [X, Y, null, null] loads Y. With nothing chosen, onDone
     * gets null only when there is no branch or the branch is the last node. Otherwise an error is
     * shown and onDone is not called.
     */
    fun getDestinationAgencyFullInfo(onDone: (AgencyWithFullyRelationshipResultItem?) -> Unit){
        d("getDestinationAgencyFullInfo...")
        var deepestSelected : AgencyTreeNodeRef? = null
        for(i in 3 downTo 0){
            if(selectedAgencyAddress[i] != null){
                deepestSelected = selectedAgencyAddress[i]
                break
            }
        }
        if(deepestSelected == null){

            if(getSelectedBranch() == null || getSelectedBranch()!!.isLastNode){
                onDone.invoke(null)
            }
            else {
                dataLoading.value = false
                errorMessages.value = "Chưa chọn đơn vị xử lý"
            }
        }
        else {
            getAgencyFullInfoByID(deepestSelected.id) { onDone.invoke(it) }
        }
    }

    /**
     * Reports the list through sendTeleInfo before uploading. The response rows are ignored, and
     * only success or the error message reaches onFinished.
     */
    fun updatePetitionFile(ls: ArrayList<PetitionUpdateFileQuery>, onFinished: (Boolean, String?) -> Unit){
        sendTeleInfo(petition.id + "\n" + ls)
        apiService.updatePetitionAttachments(petition.id, 1, ls)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rows ->
                onFinished(true, null)
            },
                { err ->
                    err.printStackTrace()
                    onFinished(false, err.localizedMessage)
                })
            .apply { addDisposable(this) }
    }


    /**
     * For a transfer within the same department, it builds a fresh root holding only the current
     * agency's branch of the tree. Otherwise it returns the input unchanged. It throws when
     * nextTaskLD is null.
     */
    fun getAgencyProcess(parentAgencyInput: AgencyTreeNodeRef): AgencyTreeNodeRef {
        if (getRequiredNextTask().isTransferSameDepartment()) {

            // Fresh root, so the shared tree in agencyTreeLD is left untouched by the filtering
            // below.
            val parentAgency = AgencyTreeNodeRef(Constant.rootAgency, "ROOT_AGENCY", 0)
            val currentAgencyId: String
            // The current agency comes from the assignee's agency, else the last candidate user's
            // agency, else the last candidate group, else "". An empty id matches nothing, which
            // leaves the root empty.
            if (petition.currentTask!!.assignee?.agency != null) {
                currentAgencyId = petition.currentTask!!.assignee!!.agency!!.id
                Log.d("-DBG-", "getAgencyProcess " + currentAgencyId + " " + petition.currentTask!!.assignee!!.agency!!.name)
            } else {
                if (petition.currentTask!!.candidateUser?.isNotEmpty() == true) {

                    currentAgencyId = petition.currentTask!!.candidateUser!!.last().agency.id
                }
                else{


                    if(petition.currentTask!!.candidateGroup?.isNotEmpty() == true){
                        currentAgencyId = petition.currentTask!!.candidateGroup!!.last().id
                    }
                    else currentAgencyId = ""
                }
            }
            // Searches two levels only. A top-level match is added whole. A match among its
            // children adds that top-level agency holding just the child, so child C under T gives
            // root → T(C).
            for (agency in getRequireAgencyTreeRootRef().childs) {
                if(agency.id == currentAgencyId) {
                    parentAgency.childs.add(agency)
                    break
                }

                if(agency.childs.size > 0) {
                    for(child in agency.childs){
                        if(child.id == currentAgencyId){
                                // A copy holds only this child, so the node shared with
                                // agencyTreeLD keeps all of its children. The break leaves only
                                // the inner loop.
                            parentAgency.childs.add(agency.copy(childs = arrayListOf(child)))
                            break
                        }
                    }
                }
            }

            return parentAgency
        }
        return parentAgencyInput
    }

}
