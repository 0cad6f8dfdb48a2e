/*
 * Wraps a single required username value string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class UsernameX(
    val value: String
)
