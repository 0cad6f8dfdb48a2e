/*
 * A candidate group with a required id, an optional code and an optional list of names.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class CandidateGroup(
    val id: String,
    val code: String?,
    val name: List<NameXXX>?
)
