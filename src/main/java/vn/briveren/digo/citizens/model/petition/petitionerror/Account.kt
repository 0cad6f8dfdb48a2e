/*
 * Data holder pairing an account id with its list of Username entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Account(
    val id: String,
    val username: List<Username>
)
