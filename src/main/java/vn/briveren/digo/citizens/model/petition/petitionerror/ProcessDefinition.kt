/*
 * Pairs a process id string with a required DynamicVariable value.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ProcessDefinition(
    val dynamicVariable: DynamicVariable,
    val id: String
)
