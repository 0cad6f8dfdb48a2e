/*
 * Immutable value holder for one petition workflow task, grouping its engine task, assignee,
 * candidate groups and users, process definition, parent and timestamps.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

/**
 * Every property is non-null with no default, so all must be supplied; the dates stay as unparsed
 * strings.
 */
data class CurrentTask(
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
	val parent: Parent,
	val previousTaskIsLate: Boolean,
	val processDefinition: ProcessDefinition,
	val sendFrom: Int,
	val updatedDate: String
)
