/*
 * An assignee with a required id, an optional full name and an optional agency.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class Assignee(
    val id: String,
    val fullname: String?,
    val agency: Agency?
)
