/*
 * A task with its id, its linked activiti task and an optional due date string.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask.ActivitiTask

data class Task(
    val id: String,
    val activitiTask: ActivitiTask,
    val dueDate: String?
)
