/*
 * A position with a required id and a list of NameX entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class CandidatePosition(
    val id: String,
    val name: List<NameX>
)
