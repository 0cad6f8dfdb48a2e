/*
 * Data holder pairing a task id with its status string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ActivitiTask(
    val id: String,
    val status: String
)
