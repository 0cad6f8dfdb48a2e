/*
 * A process definition task that joins its id, name, activiti entry, static variables and dynamic
 * variables, all required.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

import vn.briveren.digo.citizens.module.allpetition.model.Activiti

data class BpmProcessDefinitionTask(
    val id: String,
    val name: NameXX,
    val activiti: Activiti,
    val variable: Variable,
    val dynamicVariable: DynamicVariable
)
