/*
 * Identifies a process definition by id together with its dynamic variable settings.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class ProcessDefinitionX(
    val dynamicVariable: DynamicVariableX,
    val id: String
)
