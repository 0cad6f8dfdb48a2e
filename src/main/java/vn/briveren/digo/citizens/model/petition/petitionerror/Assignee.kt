/*
 * Groups an account, an agency, a full name and an id into one record.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Assignee(
    val account: AccountX,
    val agency: AgencyXXXX,
    val fullname: String,
    val id: String
)
