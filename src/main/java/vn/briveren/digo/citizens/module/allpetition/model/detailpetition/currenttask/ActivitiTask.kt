/*
 * An activiti task's required id with an optional status string.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class ActivitiTask(
    val id: String,
    val status: String?
)
