/*
 * A procedure with an optional id, name and process definition id.
 */
package vn.briveren.digo.citizens.model.waitingreceive.reception

data class ProcedurePetition(
    val id: String?,
    val name: String?,
    val processDefinitionId: String?
)
