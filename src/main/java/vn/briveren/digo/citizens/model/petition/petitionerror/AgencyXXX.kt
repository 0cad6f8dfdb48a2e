/*
 * Same fields as AgencyXX: a code, an id and a plain name string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class AgencyXXX(
    val code: String,
    val id: String,
    val name: String
)
