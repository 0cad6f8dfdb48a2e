/*
 * Holds one task definition of a BPM process, with its processing time, unit and variables.
 */
package vn.briveren.digo.citizens.module.publicservices.document.feedbackofficer

data class BpmProcessDefinitionTask(
    val definitionTask: DefinitionTask,
    val id: String,
    val name: NameXXX,
    val processingTime: Int,
    val processingTimeUnit: String,
    val variable: Variable,
    val dynamicVariable: DynamicVariable
)
