/*
 * Holds one task record as read-only properties with no behavior of its own. Only appName,
 * appVersion and the Int and Boolean fields are non-null, so callers must null-check every other
 * field.
 */
package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

/**
 * This is a plain class, not a data class, so == compares references and there is no generated
 * copy or toString.
 */
class CloudTask(
    val appName: String,
    val appVersion: String,
    val assignee: String?,
    val businessKey: String?,
    val candidateGroups: ArrayList<String>?,
    val candidateUsers: ArrayList<String>?,
    val claimedDate: String?,
    val completedDate: String?,
    val createdDate: String?,
    val description: String?,
    val dueDate: String?,
    val duration: Int,
    val formKey: String?,
    val id: String?,
    val name: String?,
    val owner: String?,
    val parentTaskId: String?,
    val priority: Int,
    val processDefinitionId: String?,
    val processDefinitionVersion: Int,
    val processInstanceId: String?,
    val serviceFullName: String?,
    val serviceName: String?,
    val serviceType: String?,
    val serviceVersion: String?,
    val standalone: Boolean,
    val status: String?,
    val taskDefinitionKey: String?,
)
