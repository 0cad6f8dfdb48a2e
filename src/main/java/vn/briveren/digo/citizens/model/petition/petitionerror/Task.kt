/*
 * Holds one task record as immutable data: its id, created, claim, due and updated dates stored as
 * strings, its assignee, candidate groups, position and users, and its related process definitions
 * and parent.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Task(
    val activitiTask: ActivitiTask,
    val assignee: Assignee,
    val bpmProcessDefinitionTask: BpmProcessDefinitionTask,
    val candidateGroup: List<CandidateGroup>,
    val candidatePosition: CandidatePosition,
    val candidateUser: List<CandidateUser>,
    val claimDate: String,
    val createdDate: String,
    val dueDate: String,
    val id: String,
    val isCurrent: Int,
    val parent: ParentXX,
    val previousTaskIsLate: Boolean,
    val processDefinition: ProcessDefinitionX,
    val sendFrom: Int,
    val updatedDate: String
)
