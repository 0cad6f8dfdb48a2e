/*
 * Bundles an optional assignee with a required candidate group list, a process definition string
 * and the next task's info.
 */
package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

class ConfirmPetitionProcessDoneTask(
        val assignee: GetAgentFullInfoResult?,
        val candidateGroup: ArrayList<AgencyWithFullyRelationshipResultItem>,
        val processDefinition: String,
        val bpmProcessDefinitionTask: PetitionNextTaskInfo,
)
