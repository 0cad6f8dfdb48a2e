/*
 * Wraps one required process definition id.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class ProcessDefinition(
    val id: String
)
