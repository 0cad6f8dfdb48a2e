/*
 * Candidate user record: id, full name and an agency object.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class CandidateUser(
    val agency: AgencyXXXXX,
    val fullname: String,
    val id: String
)
