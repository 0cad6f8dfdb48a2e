/*
 * Immutable record of a reporter's identifying strings plus an integer type code.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Reporter(
    val fullname: String,
    val id: String,
    val identityId: String,
    val phone: String,
    val type: Int,
    val username: String
)
