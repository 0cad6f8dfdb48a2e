/*
 * Drives the petition-processing screen through its steps, using the fragment and its view model
 * as shared state. `checkGateways` chooses between two paths. The single-branch path goes through
 * `checkNextFlow` to either the final step or agency selection, and the multiple-branch path waits
 * for the user to pick a branch. Those steps set `vm.currentStep`, and `onCurrentStepChanged`
 * shows or hides the sections that match the step. When the user confirms, `onUserClickOK` checks
 * the assignee and the prerequisites. It then chains next-agent lookup, agency lookup, SMS sending
 * and the confirm request, and finally returns to the petition list. `vm.dataLoading` is switched
 * off at the end of every path, on success and on error.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessSequenceFlow
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton

class PetitionProcessStateController {
    /**
     * Everything lives in the companion with no instance state, so every call must be given the
     * fragment or the view model explicitly.
     */
    companion object {
        fun d(msg: String) {
            Log.d("-DBG-", "PP StateController: $msg")
        }

        fun e(msg: String) {
            Log.e("-DBG-", "PP StateController: $msg")
        }

        fun onCurrentStepChanged(
            host: PetitionStartProcessFragment,
            currentStep: PetitionProcessSteps
        ) {
            d("curent step = $currentStep")
            // Any other step leaves the views unchanged.
            when (currentStep) {
                // The final step shows only the confirmation section and hides both the branch
                // selection and the agency selection.
                PetitionProcessSteps.ShowFinalStep -> {
                    d("ShowFinalStep ${host.vm.smsCitizen}")
                    host.requireView().findViewById<View>(R.id.fr_pe_process_section_confirm_complete)
                        .visibility = View.VISIBLE

                    host.requireView().findViewById<View>(R.id.fr_pe_process_section_branch_selection)
                        .visibility = View.GONE

                    host.requireView().findViewById<View>(R.id.fr_pe_process_section_agency_selection)
                        .visibility = View.GONE

                    // Each handled step rewrites both SMS fields from the view model, which
                    // replaces any text the user typed into them.
                    host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSReporter)
                        .setText(host.vm.smsCitizen)

                    host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSAgent)
                        .setText(host.vm.smsAgent)
                }

                PetitionProcessSteps.LetUserSelectNextBranch -> {
                    host.binding.viewModel = host.vm

                    host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSReporter)
                        .setText(host.vm.smsCitizen)
                    host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSAgent)
                        .setText(host.vm.smsAgent)

                    host.requireView().findViewById<View>(R.id.fr_pe_process_section_branch_selection)
                        .visibility = View.VISIBLE
                }

                PetitionProcessSteps.SelectDestinationAgencyAndAgent -> {
                    host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSReporter)
                        .setText(host.vm.smsCitizen)
                    host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSAgent)
                        .setText(host.vm.smsAgent)

                    // Ẩn phần chọn cơ quan ở nhánh cuối cùng, các trường hợp khác thì hiển thị
                    host.vm.getSelectedBranch()?.let {
                        if (it.isLastNode) {
                            host.agencySelectionPresenter.setAgencySelectionVisible(false)
                        } else {
                            d("not last node => not hide agency selection")
                            host.agencySelectionPresenter.setAgencySelectionVisible(true)
                        }
                    } ?: host.agencySelectionPresenter.setAgencySelectionVisible(true)
                }
                else -> {}
            }
        }

        /**
         * The checkboxes and texts are read when this is called, so they reflect the user's latest
         * edits.
         */
        fun sendAllSMS(host: PetitionStartProcessFragment, onFinished: (Boolean, String?) -> Unit) {
            d("sendAllSMS...")
            host.vm.sendSMSAgentAndCitizen(
                sendAgent = host.requireView()
                    .findViewById<AppCompatCheckBox>(R.id.cboSendSMSNextAgent).isChecked,
                agentMsg = host.requireView().findViewById<AppCompatEditText>(R.id.txtSMSAgent)
                    .text.toString(),
                sendReporter = host.requireView()
                    .findViewById<AppCompatCheckBox>(R.id.cboSendSMSReporter).isChecked,
                reporterMsg = host.requireView()
                    .findViewById<AppCompatEditText>(R.id.txtSMSReporter).text.toString(),
                onFinished = onFinished,
            )
        }

        fun execPetitionProcessingConfirm(host: PetitionStartProcessFragment) {
            d("execPetitionProcessingConfirm...")
            // Each stage starts inside the previous stage's callback, in this order: destination
            // agency, agency info, SMS, then the confirm request.
            host.vm.getDestinationAgencyFullInfo { agency ->
                host.vm.getInfoOfAgency(agency) {
                    // The SMS result is ignored, so the confirm request is sent whether or not the
                    // messages were delivered.
                    sendAllSMS(host) { _, _ ->
                        // Thực hiện nốt việc trả về từ callback của execPetitionProcessingConfirm.
                        // Loading is cleared before leaving, so the spinner does not outlive the screen.
                        host.vm.sendConfirmCompleteRequest(agency) {
                            host.vm.dataLoading.value = false
                            host.backToPetitionList()
                        }
                    }
                }
            }
        }

        fun onUserClickOK(host: PetitionStartProcessFragment) {
            d("onUserClickOK")

            // This throws if the deploy configuration has not been loaded.
            val configDeploy = CitizensApp.instance.configDeploy!!
            val processConfig = configDeploy.configuration.env.process

            // Bắt buộc chọn người thực hiện khi không có cấu hình process hoặc cấu hình yêu cầu người thực hiện
            if ((processConfig == null || processConfig.requireAssignee == 1)
                && host.vm.getSelectedStaff() == null && host.vm.getHasOutgoingFlow()
            ) {
                host.vm.dataLoading.value = false
                host.showPopupError(host.getString(R.string.ban_chua_chon_nguoi_thuc_hien))
                return
            }

            // With a separate update-result screen, the result prerequisites are not checked here.
            if (!host.vm.petition.useSeparatedUpdateResultScreen) {
                checkPrerequisiteBeforeCompletePetition(
                    host.vm.petition
                ) { isOk, errorResId ->
                    if (isOk) {
                        getNextAgentInfoIfNeedThenExec(host)
                    } else {
                        host.vm.dataLoading.value = false
                        host.showPopupError(host.getString(errorResId))
                    }
                }
            } else {
                getNextAgentInfoIfNeedThenExec(host)
            }

            // This runs right after the confirmation chain is started and does not wait for it, so
            // the comment request and the confirmation proceed independently.
            if (host.getProcessComment() != "") {
                host.vm.addProcessComment(host.getProcessComment()) {
                    Log.e("---DBG---", "Add comment ${host.getProcessComment()} success")
                }
            }
        }

        /**
         * With no staff selected there is no next agent to look up, so confirmation starts at
         * once. Loading stays on until the confirm callback clears it.
         */
        internal fun getNextAgentInfoIfNeedThenExec(host: PetitionStartProcessFragment) {
            // Only this path switches loading on here; the staff path calls `getInfoOfNextAgent`
            // first and then confirms.
            if (host.vm.getSelectedStaff() == null) {
                Log.e("-DBG-", "selected staff ${host.vm.getSelectedStaff()} is NULL => skip load agent info")
                host.vm.dataLoading.value = true
                execPetitionProcessingConfirm(host)
            } else {
                host.vm.getInfoOfNextAgent {
                    execPetitionProcessingConfirm(host)
                }
            }
        }

        fun checkGateways(host: PetitionStartProcessFragment, vm: PetitionStartProcessViewModel) {
            d("checkGateways...")

            // Cần check 1 lần để biết xử lý 1 hay nhiều nhánh
            vm.checkGateways(
                activitiTaskID = host.getRequiredActivitiTaskID(),
                processDefinitionID = host.getRequiredProcessDefinitionID(),
                onDone = { sequenceFlow ->
                    if (sequenceFlow == null) {
                        startOneBranchProcess(host, vm)
                    } else {
                        startMultipleBranchesProcess(host, vm, sequenceFlow)
                    }
                },
            )
        }

        internal fun startOneBranchProcess(
            host: PetitionStartProcessFragment,
            vm: PetitionStartProcessViewModel,
        ) {
            d("startOneBranchProcess...")

            // A chosen branch decides by itself whether this is the final step.
            val branch = vm.getSelectedBranch()
            checkNextFlow(vm,
                { if (branch?.isLastNode == false) showAgencySelection(host, vm) else showFinalStep(host, vm) },
                { key ->
                    if (branch?.isLastNode == true) showFinalStep(host, vm)
                    else if (branch != null) showAgencySelection(host, vm)
                    else vm.getNextTaskInfo(host, key) { ok ->
                        if (ok) showAgencySelection(host, vm)
                        else {
                            vm.dataLoading.value = false
                            vm.errorMessages.value = "Không tải được bước xử lý tiếp theo"
                        }
                    }
                })
        }

        internal fun startMultipleBranchesProcess(
            host: PetitionStartProcessFragment,
            vm: PetitionStartProcessViewModel,
            sequenceFlow: PetitionProcessSequenceFlow
        ) {
            d("startMultipleBranchesProcess...")
            // Loading is cleared because the flow now waits for `onUserSelectBranch`.
            vm.letUserSelectNextBranch(sequenceFlow)
            vm.dataLoading.value = false
        }

        fun checkNextFlow(vm: PetitionStartProcessViewModel,
                          onNoOutgoingFlow: (Boolean) -> Unit,
                          onHaveOutgoingFlow: (String) -> Unit) {
            d("checkNextFlow...")
            // The `result` argument is ignored. The decision comes from the last next-flow
            // element, so that list must hold at least one element here.
            vm.checkNextFlowElement { result ->
                val last = vm.getRequiredNextFlowElements()[vm.getRequiredNextFlowElements().size - 1]
                // A null list and an empty list of outgoing flows both count as no outgoing flow.
                // Otherwise only the first flow's `sourceRef` is passed on.
                last.targetNode.detail.outgoingFlows?.let {
                    if (it.size == 0) {
                        onNoOutgoingFlow(true)
                    } else {
                        onHaveOutgoingFlow(it[0].sourceRef)
                    }
                } ?: onNoOutgoingFlow(true)
            }
        }

        fun onUserSelectBranch(host: PetitionStartProcessFragment,
                               vm: PetitionStartProcessViewModel,
                               index: Int) {
            d("onUserSelectBranch $index")

            // Nếu user cứ lặp lại click vào 1 nhánh cũ,
            // ko phải tìm nhánh khác thì bỏ qua sự kiện click
            val selectedIndex = vm.selectedBranchIndex.value
            // `selectedBranchIndex` is updated only after `selectBranch` completes, so a repeated
            // click that arrives before then is not ignored.
            if (selectedIndex == null
                || selectedIndex != index) {

                vm.selectBranch(host, index) {
                    vm.selectedBranchIndex.value = index
                    startOneBranchProcess(host, vm)
                }

            } else {
                d("user click on this branch again, ignore this event")
            }
        }

        fun showFinalStep(host: PetitionStartProcessFragment, vm: PetitionStartProcessViewModel) {

            vm.currentStep.value = PetitionProcessSteps.ShowFinalStep
            vm.dataLoading.value = false

        }

        fun showAgencySelection(host: PetitionStartProcessFragment, vm: PetitionStartProcessViewModel) {
            // The step is set before agency selection and transfer processing start, and loading
            // is cleared last.
            vm.currentStep.value = PetitionProcessSteps.SelectDestinationAgencyAndAgent
            PetitionProcessAgencySelectionController.selectAgency(-1, 0, vm, useModeValue = true)

            PetitionTransferProcessingController.startTransferProcessing(host.agencySelectionPresenter, vm)
            vm.dataLoading.value = false

        }

        /**
         * The flags are checked in a fixed order and the first one set decides the message. For
         * example, when both the update-result flag and the approval flag are set, only the
         * update-result message is reported. On success 0 is passed in place of a resource id.
         */
        fun checkPrerequisiteBeforeCompletePetition(pe: DetailPetiton, onFinished: (Boolean, Int) -> Unit) {
            if (pe.hasError_userMustUpdateResultBeforeConfirmCompletedCurrentTask) {
                onFinished(false, R.string.can_cap_nhat_ket_qua_truoc_khi_hoan_thanh)

            } else if (pe.hasError_needApprovalBeforeConfirmCompletedCurrentTask) {
                onFinished(false, R.string.can_phe_duyet_pa_truoc_khi_hoan_thanh)

            } else if (pe.hasError_userMustPublicReflectBeforeConfirmCompletedCurrentTask) {
                onFinished(false, R.string.can_cong_khai_pa_truoc_khi_hoan_thanh)

            } else if (pe.hasError_userMustPublicResultBeforeConfirmCompletedCurrentTask) {
                onFinished(false, R.string.can_cong_khai_kq_truoc_khi_hoan_thanh)

            } else if (pe.hasError_userMustAttachResultFileBeforeConfirmCompletedCurrentTask) {
                onFinished(false, R.string.can_cap_nhat_tap_tin_kq_truoc_khi_hoan_thanh)

            } else {
                onFinished(true, 0)
            }
        }

    }
}
