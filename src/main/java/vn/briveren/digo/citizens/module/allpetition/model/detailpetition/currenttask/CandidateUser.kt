/*
 * A candidate user with a required id, an optional name and a required agency.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class CandidateUser(
    val id: String,
    val fullname: String?,
    val agency: Agency
)
