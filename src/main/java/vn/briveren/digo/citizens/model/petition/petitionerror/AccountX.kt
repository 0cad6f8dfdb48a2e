/*
 * Same shape as Account, but its usernames are UsernameX entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class AccountX(
    val id: String,
    val username: List<UsernameX>
)
