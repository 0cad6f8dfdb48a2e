/*
 * Wraps one required username value string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Username(
    val value: String
)
