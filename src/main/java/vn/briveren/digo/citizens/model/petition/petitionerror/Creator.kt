/*
 * Creator record: id, full name, an account and an agency.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Creator(
    val account: Account,
    val agency: AgencyX,
    val fullname: String,
    val id: String
)
