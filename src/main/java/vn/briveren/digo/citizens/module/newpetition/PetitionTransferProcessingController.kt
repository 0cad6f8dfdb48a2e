/*
 * Picks the agency that the agency-selection screen preselects when a petition is transferred,
 * based on the view model's required next task. startTransferProcessing is the only public entry
 * point. It sets the position filter first, then branches on the task's candidate groups and
 * transfer level to one of the private helpers. Each helper ends in
 * PetitionProcessAgencySelectionController calls that select an agency by id or by layer. Level-up
 * helpers index the address list from getAgencyAddressTo counting back from its end, and
 * same-department transfers read the petition's current task rather than the next task.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.util.Log
import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.utils.DialogUtils

class PetitionTransferProcessingController {
    companion object {
        /**
         * Keeps the transfer inside the current task's agency. A missing task or assignee is
         * reported through sendTeleError and nothing is selected. If the assignee has an agency,
         * that id is selected directly. Otherwise the selection is reset and the target id comes
         * from the last candidate user's agency, or else the last candidate group. When neither
         * exists, a failure popup is shown, and the fixed default id is selected only inside the
         * popup's callback, on the presenter's own view model.
         */
        private fun transferToOtherInSameAgency(presenter: PetitionProcessAgencySelectionPresenter,
                                                vm: PetitionStartProcessViewModel) {
            if (vm.petition.currentTask == null) {
                vm.sendTeleError("#TRANSFER_SAME_AGENCY #${vm.petition.id} current task is null")
                return
            }
            if (vm.petition.currentTask?.assignee == null) {
                vm.sendTeleError("#TRANSFER_SAME_AGENCY #${vm.petition.id} current task #${vm.petition.currentTask?.id} assignee is null")
                return
            }
            if (vm.petition.currentTask?.assignee?.agency != null) {
                val agency = vm.petition.currentTask!!.assignee!!.agency!!
                Log.d("-DBG-", "TRANSFER to same agency: ${agency.id} ${agency.name}")
                PetitionProcessAgencySelectionController.selectAgencyByID(presenter, agency.id, vm)
                return
            } else {
                PetitionProcessAgencySelectionController.selectAgency(-1, 0, vm)

                // Fallback id, used below when the chosen candidate entry yields a null id and in
                // the popup callback.
                val defaultCandidateGroupId = "5fdabc0c80b8614b0f86d12b"
                var candidateGroupId: String? = vm.getRequireAgencyTreeRootRef().childs[0].id

                if (vm.petition.currentTask!!.candidateUser != null && vm.petition.currentTask!!.candidateUser!!.isNotEmpty()) {
                    candidateGroupId = vm.petition.currentTask!!.candidateUser!!.last().agency.id
                } else if (vm.petition.currentTask!!.candidateGroup != null && vm.petition.currentTask!!.candidateGroup!!.isNotEmpty()) {
                    candidateGroupId = vm.petition.currentTask!!.candidateGroup!!.last().id
                } else {
                    DialogUtils.showFailurePopup("Thông báo lỗi", "Phản ánh bị lỗi dữ liệu, xin vui lòng liên hệ admin", "Đóng") {
                        PetitionProcessAgencySelectionController.selectAgency(-1, 0, presenter.petitionProcessAgencySelectionViewModel)
                        PetitionProcessAgencySelectionController.selectAgencyByID(
                            presenter,
                            defaultCandidateGroupId,
                            presenter.petitionProcessAgencySelectionViewModel
                        )
                    }
                    return
                }

                // Covers a null id taken from the last candidate user's agency or candidate group.
                if (candidateGroupId == null)
                    candidateGroupId = defaultCandidateGroupId

                // The node returned by the selection is what gets posted with the lock event, so
                // listeners receive the agency actually selected.
                val lockedAgency = PetitionProcessAgencySelectionController.selectAgencyByID(
                    presenter,
                    candidateGroupId,
                    vm
                )

                // lock ancestor node
                EventHub.post("EVT_PE_LOCK_AGENCY_ANCESTOR", lockedAgency)
            }
        }

        /**
         * Counting from the end of the address list, index size - 3 is two entries before the
         * last. For example, with 4 entries it selects index 1. With fewer than 3 entries, it sets
         * errorMessages and selects nothing.
         */
        private fun selectAgencyUpperDouble(presenter: PetitionProcessAgencySelectionPresenter,
                                            vm: PetitionStartProcessViewModel) {
            Log.d("-DBG-", "selectAgencyUpperDouble of requiredNextTaskCandidateGroup ${vm.getRequiredNextTaskCandidateGroup().name[0].name}")
            val agencyAddress = PetitionProcessAgencySelectionController.getAgencyAddressTo(vm.getRequiredNextTaskCandidateGroup().id, vm)
            if (agencyAddress.size < 3) {
                vm.errorMessages.value = "selectAgencyUpperDouble expect min address length is 3 but ${agencyAddress.size}"
                return
            }
            PetitionProcessAgencySelectionController.selectAgencyByID(presenter, agencyAddress[agencyAddress.size - 3].id, vm)
        }

        /**
         * Finds the next task's candidate group node in the agency tree and selects it by id. It
         * then calls selectAgency with that node's treeLayer, so the selection is also set by
         * layer and not only by id.
         */
        private fun selectAgencyLower(presenter: PetitionProcessAgencySelectionPresenter,
                                            vm: PetitionStartProcessViewModel) {
            Log.d("-DBG-", "selectAgencyUpper of requiredNextTaskCandidateGroup ${vm.getRequiredNextTaskCandidateGroup().name[0].name}")
            val agency = vm.getRequireAgencyTreeRootRef().searchAgencyByID(vm.getRequiredNextTaskCandidateGroup().id)!!
            PetitionProcessAgencySelectionController.selectAgencyByID(presenter, agency.id, vm)
            PetitionProcessAgencySelectionController.selectAgency(agency.treeLayer, 0, vm)
        }

        /**
         * Index size - 2 is one entry before the last. For example, with 3 entries it selects
         * index 1. With fewer than 2 entries, it sets errorMessages and selects nothing.
         */
        private fun selectAgencyUpper(presenter: PetitionProcessAgencySelectionPresenter,
                                            vm: PetitionStartProcessViewModel) {
            Log.d("-DBG-", "selectAgencyUpper of requiredNextTaskCandidateGroup ${vm.getRequiredNextTaskCandidateGroup().name[0].name}")
            val agencyAddress = PetitionProcessAgencySelectionController.getAgencyAddressTo(vm.getRequiredNextTaskCandidateGroup().id, vm)
            if (agencyAddress.size < 2) {
                vm.errorMessages.value = "selectAgencyUpper expect min address length is 2 but ${agencyAddress.size}"
                return
            }
            PetitionProcessAgencySelectionController.selectAgencyByID(presenter, agencyAddress[agencyAddress.size - 2].id, vm)
        }

        /**
         * Selects the next task's candidate group id as it is, without walking the tree.
         */
        private fun transferToSameLevelAgency(presenter: PetitionProcessAgencySelectionPresenter,
                                              vm: PetitionStartProcessViewModel) {
            Log.d("-DBG-", "TRANSFER to same level Agency...")
            PetitionProcessAgencySelectionController.selectAgencyByID(presenter, vm.getRequiredNextTaskCandidateGroup().id, vm)
        }

        /**
         * Entry point. It must run after the required next task and the agency tree are available
         * on the view model, because every branch reads them.
         */
        fun startTransferProcessing(presenter: PetitionProcessAgencySelectionPresenter,
                                    vm: PetitionStartProcessViewModel) {
            Log.d("-DBG-", "startTransferProcessing...")

            // select filter agent by position
            vm.setFilterAgentByPosition(vm.getRequiredNextTask().candidatePosition?.id)

            // Returns early with no candidate groups, so the helpers below, which read
            // getRequiredNextTaskCandidateGroup, only run when at least one group exists.
            if (vm.getRequiredNextTask().candidateGroup == null || vm.getRequiredNextTask().candidateGroup!!.size == 0) {
                PetitionProcessAgencySelectionController.selectAgency(-1, 0, vm)
                return
            }
            // When levelTransfer is set and the task transfers by level, the predicates are
            // checked in this order and the first true one wins. If none match, nothing is
            // selected. If the task does not transfer by level, it falls back to the same-level
            // behaviour.
            if (vm.getRequiredNextTask().variable.levelTransfer != null) {
                if (vm.getRequiredNextTask().isTransferByLevel()) {
                    if (vm.getRequiredNextTask().isTransferSameLevel())
                        transferToSameLevelAgency(presenter, vm)
                    else if (vm.getRequiredNextTask().isTransferLevelUp())
                        selectAgencyUpper(presenter, vm)
                    else if (vm.getRequiredNextTask().isTransferLevelDown())
                        selectAgencyLower(presenter, vm)
                    else if (vm.getRequiredNextTask().isTransferLevelUpDouble())
                        selectAgencyUpperDouble(presenter, vm)
                    else if (vm.getRequiredNextTask().isTransferSameDepartment())
                        transferToOtherInSameAgency(presenter, vm)
                } else {
                    transferToSameLevelAgency(presenter, vm)
                }
            } else {
                // check last assignee choice
                if (vm.getRequiredNextTask().assignee?.agency != null) {
                    // An agency already assigned on the next task takes priority over its
                    // candidate groups. Its node is looked up in the tree before its id is
                    // selected.
                    val nextTaskAssignedAgency = vm.getRequiredNextTask().assignee!!.agency!!
                    val nextTaskAssignedNode = vm.getRequireAgencyTreeRootRef().searchAgencyByID(nextTaskAssignedAgency.id)!!
                    PetitionProcessAgencySelectionController.selectAgencyByID(
                        presenter,
                        nextTaskAssignedNode.id,
                        vm
                    )
                    return
                }

                if (vm.getRequiredNextTask().candidateGroup == null) {
                    PetitionProcessAgencySelectionController.selectAgency(-1, 0, vm)
                } else {
                    PetitionProcessAgencySelectionController.selectAgencyByID(
                        presenter,
                        vm.getRequiredNextTaskCandidateGroup().id,
                        vm
                    )
                }
            }
        }
    }
}
