/*
 * Agency record with a code, an id and one plain name string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class AgencyXX(
    val code: String,
    val id: String,
    val name: String
)
