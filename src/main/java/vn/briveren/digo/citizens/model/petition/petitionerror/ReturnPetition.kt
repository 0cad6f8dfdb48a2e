/*
 * Holds one petition record as an immutable value: its agency, creator, reporter, status and
 * progress codes, dates kept as plain strings, and nested objects for the tag, place, result and
 * tasks.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

/**
 * Every property is a non-null val with no default, so each one must be supplied when
 * constructing; the generated equals, hashCode and copy work on all of them together.
 */
data class ReturnPetition(
    val agency: Agency,
    val canReassign: Boolean,
    val claimStatus: Int,
    val code: String,
    val createdDate: String,
    val creator: Creator,
    val description: String,
    val dueDate: String,
    val file: List<Any>,
    val isAnonymous: String,
    val isPublic: String,
    val processDefinition: ProcessDefinition,
    val processInstanceId: String,
    val progress: Int,
    val reaction: Reaction,
    val receiptDate: String,
    val receptionMethod: ReceptionMethod,
    val receptionMethodDescription: String,
    val reporter: Reporter,
    val requiredSecret: String,
    val result: Result,
    val resultArray: List<ResultArray>,
    val shared: List<Any>,
    val spam: Int,
    val status: Int,
    val statusDescription: String,
    val tag: Tag,
    val takePlaceAt: TakePlaceAt,
    val takePlaceOn: String,
    val task: List<Task>,
    val thumbnailId: String,
    val title: String,
    val typeRequest: String,
    val typeRequestName: String,
    val viewOnly: Boolean
)
