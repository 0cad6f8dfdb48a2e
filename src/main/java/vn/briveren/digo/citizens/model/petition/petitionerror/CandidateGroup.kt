/*
 * Candidate group record: code, id, name list, parent and ancestors.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class CandidateGroup(
    val ancestors: List<Any>,
    val code: String,
    val id: String,
    val name: List<NameXXX>,
    val parent: ParentX
)
