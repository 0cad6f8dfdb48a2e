/*
 * A process definition's required id, together with its activiti entry.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ProcessDefinitionX(
    val activiti: Activiti,
    val id: String
)
