/*
 * Immutable data record for one process-definition task, pairing a numeric processing time with a
 * separate unit string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class BpmProcessDefinitionTask(
    val activiti: Activiti,
    val dynamicVariable: DynamicVariableX,
    val id: String,
    val name: NameXX,
    val processingTime: Double,
    val processingTimeDayOff: Int,
    val processingTimeUnit: String,
    val timesheet: Timesheet,
    val variable: Variable
)
